/*
 * Shows either a pre-chat form or, when created with the departments flag, a department-choice
 * list in a RecyclerView, and hands the result to a parent fragment that implements
 * PreChatFormListener. The view model supplies the field lists and a live list of departments.
 * form (PreChatFormState) stores entered values, GDPR acceptance and the chosen department. When
 * the submit button triggers validate, form reports back through the FormStateListener callbacks
 * implemented here. Department picking opens a themed bottom menu. If departments have not arrived
 * yet, the adapter shows loading and the picker opens once onGotDepartments fills the list.
 */
package com.synevik.library

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.synevik.library.core.SyneVik
import com.synevik.library.core.models.user.HCUser
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreChatFormFragment :
    BaseChatFragment(),
    PreChatFormAdapter.ActionListener,
    PreChatFormState.FormStateListener {

    /**
     * Null outside the view lifecycle, so the view hierarchy is not held after onDestroyView.
     */
    private var _binding: PreChatFragmentBinding? = null
    private val viewModel by viewModel<PreChatViewModel>()

    /**
     * Set only when the parent fragment implements PreChatFormListener and cleared in onDetach;
     * while it is null, results and link clicks are dropped.
     */
    private var listener: PreChatFormListener? = null

    /**
     * Read from the "departments" argument in onCreate. It chooses between repositoryChats and
     * preChatFields and decides which listener callback onValidated uses.
     */
    private var showDepartments = false
    /**
     * Set by onFieldAction when the picker is requested before any departments are loaded, so that
     * onGotDepartments then opens it.
     */
    private var departmentsEmpty = false

    /**
     * Picker entries, cleared and refilled on each live-data update.
     */
    private val departments: MutableList<IdTitle> = mutableListOf()
    private val form = PreChatFormState()

    /**
     * Throws if read while _binding is null, so use it only between onCreateView and
     * onDestroyView.
     */
    private val binding: PreChatFragmentBinding
        get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is PreChatFormListener) {
            listener = (parentFragment as PreChatFormListener)
        }
        context.getAppInfo()
        context.sendEventWithScreen(SyneVik.Event.SCREEN_OPENED, SyneVik.Screen.PRE_CHAT_FORM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showDepartments = arguments?.getBoolean("departments") == true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PreChatFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // Sent before super.onDetach, pairing with the opened event sent from onAttach.
        context.sendEventWithScreen(SyneVik.Event.SCREEN_CLOSED, SyneVik.Screen.PRE_CHAT_FORM)
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the items whose live data preInit routes to onGotDepartments.
        viewModel.fetchItems()
        // Registers this fragment for form's validation callbacks.
        form.listener = this
    }

    override fun initView() {
        with(binding.preChatForm) {
            setHasFixedSize(true)
            val adapter = PreChatFormAdapter(context, this@PreChatFormFragment)
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpacingItemDecoration(adapter))
        }

        // The same list is stored in form and handed to the adapter, so both see the same fields.
        form.items = (
            if (showDepartments) {
                viewModel.repositoryChats
            } else {
                viewModel.preChatFields
            }
            )
        updateAdapterItems(form.items)
    }

    override fun preInit() {
        super.preInit()
        // Tied to viewLifecycleOwner so that updates stop when the view is destroyed.
        viewModel.getItemsLiveData().observe(viewLifecycleOwner, ::onGotDepartments)
    }

    override fun bindData() {
        // The background is set only when the theme key resolves to a non-null colour.
        scopeModel.getColor("preChatTheme.backgroundColor")?.let(binding.preChatForm::setBackgroundColor)
        (binding.preChatForm.adapter as PreChatFormAdapter).setTheme(scopeModel.theme)
    }

    private fun updateAdapterItems(data: List<FormField>) {
        (binding.preChatForm.adapter as PreChatFormAdapter).setItems(data)
    }

    private fun refreshGdprItem() {
        (binding.preChatForm.adapter as PreChatFormAdapter).refreshGdprCheckbox()
    }

    /**
     * Rebuilds the picker list from the new data. When pre-chat is disabled, an "any department"
     * entry with id -1 is prepended, e.g. [5 Sales] becomes [-1 Any, 5 Sales].
     */
    private fun onGotDepartments(data: List<IdTitle>) {
        departments.clear()
        val mutableData = mutableListOf<IdTitle>().apply { addAll(data) }
        if (!viewModel.isPreChatEnabled) {
            mutableData.add(0, IdTitle(-1, getString(R.string.hc_department_picker_any_department)))
        }
        departments.addAll(mutableData)
        // The picker was requested before the departments arrived, so open it now
        if (departmentsEmpty) {
            onFieldAction(FormField.FieldAttribute.DEPARTMENT)
        }
    }

    /**
     * Stores the id as a string in form, then updates the adapter's title only if an entry with
     * that id exists.
     */
    private fun selectDepartment(departmentId: Int, departments: List<IdTitle>) {
        form.selectedDepartment = departmentId.toString()
        departments.find { it.id == departmentId }?.title?.apply {
            updateDepartmentTitle(departmentId, this)
        }
    }

    private fun updateDepartmentTitle(departmentId: Int, departmentTitle: String) {
        (binding.preChatForm.adapter as PreChatFormAdapter).setDepartment(departmentId, departmentTitle)
    }

    /**
     * The field label comes from the hintId string resource when one is set, otherwise from the
     * raw hint, and is formatted into the required-field message.
     */
    private fun showRequiredError(item: FormField, context: Context) {
        context.showToast(
            context.getString(
                R.string.hc_pre_chat_error_required,
                item.hintId?.let {
                    context.getString(it)
                } ?: item.hint
            ),
            backgroundColor = scopeModel.theme.preChatTheme.backgroundColor
        )
    }

    /**
     * Same label lookup as showRequiredError, but uses the pattern-mismatch message.
     */
    private fun showValidationError(item: FormField, context: Context) {
        context.showToast(
            context.getString(
                R.string.hc_pre_chat_error_pattern,
                item.hintId?.let {
                    context.getString(it)
                } ?: item.hint
            ),
            backgroundColor = scopeModel.theme.preChatTheme.backgroundColor
        )
    }

    override fun onFieldAction(fieldType: FormField.FieldAttribute?) {
        // Returns silently when the fragment is not attached to a context.
        val context = context ?: return

        // With no departments yet, the adapter shows loading and the request is remembered, so
        // that onGotDepartments reopens the picker.
        if (departments.isEmpty()) {
            Logger.log("HCLog", "Departments list is empty")
            departmentsEmpty = true
            (binding.preChatForm.adapter as PreChatFormAdapter).setLoading(true)
            return
        } else {
            (binding.preChatForm.adapter as PreChatFormAdapter).setLoading(false)
        }

        // Each menu item's id is the department id, which comes back as customActionId on
        // selection.
        val list = departments.map { ChatMenuItem.createItem(it.id, titleString = it.title) }.toMutableList()

        context.showThemedMenu(
            BottomMenu.Menu.Builder()
                .setSummary(context.getString(R.string.hc_department_picker_hint))
                .setMenuList(list)
                .build(),
            scopeModel,
            object : BottomMenu.MenuListener() {
                override fun onActionSelected(
                    customActionId: Int,
                    action: ChatMenuItem.MenuAction
                ) {
                    // Resolves the title against the fragment's current departments list.
                    selectDepartment(customActionId, departments)
                }
            }
        )
    }

    override fun onButtonClicked() {
        // The outcome arrives through onValidated, onItemInvalid or onTypeInvalid.
        form.validate()
    }

    override fun onUrlClicked(url: String) {
        listener?.onLinkOpened(url)
    }

    override fun onValidated() {
        // Department-only mode reports just the department. Otherwise the entered attributes are
        // also turned into an HCUser.
        if (showDepartments) {
            listener?.onDepartmentSubmitted(form.selectedDepartment)
        } else {
            listener?.onPreChatSubmitted(
                HCUser.fromMap(form.attributes),
                form.selectedDepartment
            )
        }
    }

    override fun onValueChanged(key: String, value: String?) {
        form.putAttribute(key, value)
    }

    override fun onItemChecked(item: FormField, isChecked: Boolean) {
        // The item is ignored, because a single GDPR flag is kept for the whole form.
        form.gdprAccepted = isChecked
    }

    override fun onItemInvalid(item: FormField, reason: PreChatFormState.ValidationReason) {
        val context = requireContext()
        // Only input fields get a toast, and only for the REQUIRED and VALIDATION reasons.
        // Everything else is ignored here.
        if (item.type == FormField.FieldType.INPUT) {
            when (reason) {
                PreChatFormState.ValidationReason.REQUIRED -> {
                    showRequiredError(item, context)
                }
                PreChatFormState.ValidationReason.VALIDATION -> {
                    showValidationError(item, context)
                }
                else -> {
                }
            }
        }
    }

    override fun onTypeInvalid(type: FormField.FieldType, reason: PreChatFormState.ValidationReason) {
        when (type) {
            // An invalid department picker reopens the picker, and an invalid GDPR box is
            // refreshed in the adapter. Other types are ignored.
            FormField.FieldType.DEPARTMENT_PICKER -> onFieldAction(FormField.FieldAttribute.DEPARTMENT)
            FormField.FieldType.GDPR_CHECKBOX -> refreshGdprItem()
            else -> {
            }
        }
    }

    /**
     * Implemented by the parent fragment to receive the submitted form and link clicks.
     */
    interface PreChatFormListener {
        fun onPreChatSubmitted(user: HCUser, departmentId: String)
        fun onLinkOpened(url: String)
        fun onDepartmentSubmitted(departmentId: String)
    }

    companion object Companion {
        fun newInstance(): PreChatFormFragment {
            return PreChatFormFragment()
        }

        /**
         * Sets the "departments" argument that onCreate reads to switch the fragment into
         * department-only mode.
         */
        fun newInstanceWithDepartments(): PreChatFormFragment {
            return PreChatFormFragment().apply {
                arguments = bundleOf("departments" to true)
            }
        }
    }
}
