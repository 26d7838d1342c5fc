/*
 * Binds the SIM-selection dialog fragment's views. The constructor finds five required views by id
 * under the given root, casts each to its widget type and stores it on the fragment. unbind
 * releases those references.
 */
package com.android.messaging.ui.signup;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.messaging.R;
import com.android.messaging.ui.conversation.SimSelectorView;

public class AssistantSelectSimDialogFragment_ViewBinding implements Unbinder {
  private AssistantSelectSimDialogFragment target;

  public AssistantSelectSimDialogFragment_ViewBinding(AssistantSelectSimDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view has
    // another type, so binding stops at the first bad view.
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mSubtitle'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_subtitle, "field 'mInfo'", TextView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_assistant_continue, "field 'btnContinue'", TextView.class);
    target.mSimSelectorView = Utils.findRequiredViewAsType(source, R.id.sim_selector, "field 'mSimSelectorView'", SimSelectorView.class);
    target.mSimListView = Utils.findRequiredViewAsType(source, R.id.sim_list, "field 'mSimListView'", ListView.class);
  }

  @Override
  public void unbind() {
    AssistantSelectSimDialogFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubtitle = null;
    target.mInfo = null;
    target.btnContinue = null;
    target.mSimSelectorView = null;
    target.mSimListView = null;
  }
}
