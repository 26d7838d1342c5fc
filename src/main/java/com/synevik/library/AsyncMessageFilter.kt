package com.synevik.library

internal class AsyncMessageFilter {
    // Maps the visible items one by one with a single shared mapper
    internal suspend fun collectMatching(from: List<PreChatSettingItem>): List<FormField> {
        // One mapper is reused for every item, so per-call state is shared across the list.
        val mapper = FormFieldMapper()
        return from
            .filter { it.visible }
            .map { mapper.toFormField(it) }
    }
}
