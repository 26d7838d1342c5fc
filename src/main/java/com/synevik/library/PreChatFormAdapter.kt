/*
 * Shows a pre-chat form in a RecyclerView and wraps the caller's fields between a title row and a
 * button row. Each row's view type is its FieldType code, which both view-holder methods turn back
 * into a FieldType to choose the holder and the layout. The same FieldType sets the spacing this
 * adapter reports to SpacingItemDecoration. Department and GDPR rows are updated in place: a
 * Payload is sent through notifyItemChanged, and the payload overload of onBindViewHolder reads it
 * instead of rebinding the whole row.
 */
package com.synevik.library

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.FormField.FieldAttribute
import com.synevik.library.FormField.FieldType
import com.synevik.library.core.options.theme.HCTheme

@Suppress("EXPERIMENTAL_API_USAGE", "detekt:TooManyFunctions")
class PreChatFormAdapter(
    private val context: Context,
    private val listener: ActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SpacingItemDecoration.OffsetProvider {
    private val items = mutableListOf<FormField>()

    /**
     * Read only in onCreateViewHolder, where it is handed to each new holder.
     */
    private var theme: HCTheme = HCTheme.Builder(HCTheme.Type.DEFAULT).build()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type.code

    /**
     * Each offset is given in dp and converted to pixels through the context's dpToPx.
     */
    override fun getVerticalOffset(position: Int) = with(context) {
        when (items[position].type) {
            FieldType.TITLE -> dpToPx(10)
            FieldType.BUTTON -> dpToPx(14)
            else -> dpToPx(18)
        }
    }

    /**
     * This when lists every FieldType with no else, so a new field type needs a branch here as
     * well as in onCreateViewHolder.
     */
    override fun getTopOffset(position: Int) = with(context) {
        when (items[position].type) {
            FieldType.TITLE -> dpToPx(10)
            FieldType.INPUT -> dpToPx(10)
            FieldType.BUTTON -> dpToPx(18)
            FieldType.DEPARTMENT_PICKER -> dpToPx(10)
            FieldType.GDPR_CHECKBOX -> dpToPx(10)
        }
    }

    /**
     * Unlike the other offsets, these values are not passed through dpToPx.
     */
    override fun getBottomOffset(position: Int) = when (items[position].type) {
        FieldType.TITLE -> 22
        else -> 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (FieldType.fromCode(holder.itemViewType)) {
            FieldType.TITLE -> (holder as PreChatMessageViewHolder).applyTheme()
            FieldType.BUTTON -> (holder as ButtonViewHolder).bind(listener)
            // The flag is true at exactly one position. With four form fields, itemCount is 6, and
            // only the field at position 3, the next-to-last field, gets true.
            FieldType.INPUT -> (holder as InputViewHolder).bind(item, position == itemCount - 3, listener)
            FieldType.DEPARTMENT_PICKER -> (holder as PreChatFieldViewHolder).bindItem(item, listener)
            FieldType.GDPR_CHECKBOX -> (holder as PreChatGdprViewHolder).bind(item, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (FieldType.fromCode(viewType)) {
            FieldType.TITLE -> PreChatMessageViewHolder(
                inflater.inflate(R.layout.layout_hc_pre_chat_welcome_message, parent, false), theme
            )
            FieldType.BUTTON -> ButtonViewHolder(
                inflater.inflate(R.layout.layout_hc_pre_chat_button, parent, false), theme
            )
            FieldType.INPUT -> InputViewHolder(
                inflater.inflate(R.layout.layout_hc_pre_chat_input, parent, false), theme
            )
            FieldType.DEPARTMENT_PICKER -> PreChatFieldViewHolder(
                inflater.inflate(R.layout.layout_hc_pre_chat_picker, parent, false), theme
            )
            FieldType.GDPR_CHECKBOX -> PreChatGdprViewHolder(
                inflater.inflate(R.layout.layout_hc_pre_chat_checkbox, parent, false), theme
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind, which the base class routes to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        when (holder) {
            is PreChatFieldViewHolder -> with(payloads.first() as Payload) {
                when {
                    departmentName != null -> holder.setDepartmentName(departmentName)
                    loading != null -> holder.setLoading(loading)
                }
            }
            is PreChatGdprViewHolder -> {
                // Any payload resets the checkbox colour, and holders of other types ignore
                // partial updates.
                holder.resetColor()
            }
        }
    }

    @Synchronized
    fun setLoading(loading: Boolean) {
        // Returns without doing anything when the form has no department picker.
        val item = items.firstOrNull { it.type == FieldType.DEPARTMENT_PICKER } ?: return
        val index = items.indexOf(item)

        if (index == -1) return

        notifyItemChanged(index, Payload(loading = loading))
    }

    fun setDepartment(departmentId: Int, departmentName: String) {
        val index = items.indexOfFirst { it.type == FieldType.DEPARTMENT_PICKER }

        if (index < 0) return

        notifyItemChanged(index, Payload(departmentId, departmentName))
    }

    /**
     * The list is rebuilt with a TITLE row first and a BUTTON row last, so data index i lands at
     * adapter position i + 1.
     */
    fun setItems(data: List<FormField>) {
        items.clear()
        items.add(FormField(FieldType.TITLE))
        items.addAll(data)
        items.add(FormField(FieldType.BUTTON))

        notifyDataSetChanged()
    }

    fun setTheme(theme: HCTheme) {
        this.theme = theme

        notifyDataSetChanged()
    }

    fun refreshGdprCheckbox() {
        val index = items.indexOfFirst { it.type == FieldType.GDPR_CHECKBOX }

        if (index < 0) return

        // An empty Payload still makes the payload list non-empty, so the row takes the partial
        // path and only resets its colour.
        notifyItemChanged(index, Payload())
    }

    /**
     * A field left at its default means that part of the row is unchanged.
     */
    class Payload(
        private val departmentId: Int = -1,
        val departmentName: String? = null,
        val loading: Boolean? = null
    )

    /**
     * Every holder except the title row receives this listener on bind, and the holders decide
     * which callback fires.
     */
    interface ActionListener {
        fun onFieldAction(fieldType: FieldAttribute?)
        fun onItemChecked(item: FormField, isChecked: Boolean)
        fun onValueChanged(key: String, value: String?)
        fun onUrlClicked(url: String)
        fun onButtonClicked()
    }
}
