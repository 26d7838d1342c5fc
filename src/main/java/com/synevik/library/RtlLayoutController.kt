/*
 * Picks item layouts for chat messages, with direction swapping the sides of the bubbles. When
 * direction is true, agent messages get item_hc_msg_othr and customer messages get item_hc_msg_me.
 */
package com.synevik.library

class RtlLayoutController(private val direction: Boolean) {

	fun getBubbleLayout(isAgent: Boolean): Int {
		return if (isAgent) {
			if (direction) R.layout.item_hc_msg_othr else R.layout.item_hc_msg_me
		} else {
			if (direction) R.layout.item_hc_msg_me else R.layout.item_hc_msg_othr
		}
	}

	fun getMessageLayout(type: ItemType): Int {
		return when {
			type.isLoading -> R.layout.item_hc_progress
			type.isSystem -> R.layout.item_hc_msg_system
			else -> R.layout.layout_hc_msg_text
		}
	}

	fun getAgentLayout(type: ItemType): Int {
		// Loading is checked before sender, and a type that is neither agent nor customer gets the
		// system layout.
		return when {
			type.isLoading -> R.layout.item_hc_progress
			else -> when {
				type.isAgent -> getBubbleLayout(true)
				type.isCustomer -> getBubbleLayout(false)
				else -> R.layout.item_hc_msg_system
			}
		}
	}

}
