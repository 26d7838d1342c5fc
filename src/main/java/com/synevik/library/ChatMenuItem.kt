/*
 * Describes one chat menu entry: an icon, a title given either as a resource or as a string, a
 * MenuAction, a custom action id, a url and an extra Bundle. The entry can be passed through a
 * Parcel. The companion builds items in two ways: createItem takes a free custom action id, and
 * createForAction takes a MenuAction, which it routes to a private factory that sets the icon and
 * title resource. MenuItemCreator rebuilds an item by reading fields in exactly the order
 * writeToParcel writes them.
 */
package com.synevik.library

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

class ChatMenuItem(
        var icon: Int? = null,
        var titleRes: Int? = null,
        var titleString: String? = null,
        var action: MenuAction = MenuAction.COPY,
        var customAction: Int = -1,
        private val url: String? = null,
        var data: Bundle = bundleOf()
) : Parcelable {

	companion object MenuItemFactory {
		@JvmField
		val CREATOR: Parcelable.Creator<ChatMenuItem> = MenuItemCreator()

		/**
		 * Leaves action at its default COPY, so callers tell these items apart by customAction
		 * rather than by action.
		 */
		fun createItem(
                actionId: Int, icon: Int? = null, titleString: String? = null, titleRes: Int? = null
        ): ChatMenuItem {
			return ChatMenuItem().apply {
				this.icon = icon
				this.titleRes = titleRes
				this.titleString = titleString
				customAction = actionId
			}
		}

		/**
		 * The when has no else branch, so every new MenuAction constant needs a branch here. The
		 * private factories leave action at COPY, so the trailing apply is what stamps the
		 * requested action onto the item.
		 */
		fun createForAction(action: MenuAction): ChatMenuItem {
			return when (action) {
				MenuAction.COPY -> createCopyItem()
				MenuAction.EDIT -> createEditItem()
				MenuAction.COPY_LINK -> createLinkItem()
				MenuAction.OPEN_LINK -> createOpenLinkItem()
				MenuAction.OPEN_PREVIEW_IMAGE -> createViewImageItem()
				MenuAction.OPEN_FILE_PICKER -> createUploadFileItem()
				MenuAction.OPEN_IMAGE_PICKER -> createViewGalleryItem()
				MenuAction.DOWNLOAD_FILE -> createDownloadItem()
				MenuAction.SHARE -> createShareItem()
				MenuAction.DEBUG -> createDebugItem()
				MenuAction.END_CHAT -> createEndChatItem()
			}.apply {
				this.action = action
			}
		}

		private fun createDebugItem(): ChatMenuItem {
			return ChatMenuItem().apply {
				icon = R.drawable.ic_hc_bug_report
				titleRes = R.string.hc_debug
			}
		}

		private fun createEndChatItem(): ChatMenuItem {
			return ChatMenuItem().apply {
				icon = R.drawable.ic_hc_close_chat
				titleRes = R.string.hc_menu_end_chat
			}
		}

		private fun createShareItem(): ChatMenuItem {
			return ChatMenuItem().apply {
				icon = R.drawable.ic_hc_share
				titleRes = R.string.hc_share
			}
		}

		private fun createEditItem(): ChatMenuItem {
			return ChatMenuItem().apply {
				icon = R.drawable.hc_ic_edit
				titleRes = R.string.hc_menu_edit
			}
		}

		private fun createDownloadItem(): ChatMenuItem {
			return ChatMenuItem().apply {
				icon = R.drawable.ic_hc_file_download
				titleRes = R.string.hc_download
			}
		}

		private fun createUploadFileItem(): ChatMenuItem {
			return ChatMenuItem().apply {
				icon = R.drawable.ic_hc_attach_file
				titleRes = R.string.hc_menu_item_upload_file
			}
		}

		private fun createViewImageItem(): ChatMenuItem {
			return ChatMenuItem().apply {
				icon = R.drawable.hc_ic_view_image
				titleRes = R.string.hc_menu_view_image
			}
		}

		private fun createViewGalleryItem(): ChatMenuItem {
			return ChatMenuItem().apply {
				icon = R.drawable.ic_hc_image
				titleRes = R.string.hc_menu_item_view_gallery
			}
		}

		private fun createLinkItem(): ChatMenuItem {
			return ChatMenuItem().apply {
				icon = R.drawable.ic_hc_link
				titleRes = R.string.hc_menu_copy_link
			}
		}

		private fun createCopyItem(): ChatMenuItem {
			return ChatMenuItem().apply {
				icon = R.drawable.hc_ic_content_copy
				titleRes = R.string.hc_menu_copy
			}
		}

		private fun createOpenLinkItem(): ChatMenuItem {
			return ChatMenuItem().apply {
				icon = R.drawable.hc_ic_open_in_browser
				titleRes = R.string.hc_menu_open
			}
		}
	}

	/**
	 * Constants are parcelled by name and read back with valueOf, so renaming one makes parcels
	 * written under the old name fail to read.
	 */
	enum class MenuAction {
		COPY,
		EDIT,
		COPY_LINK,
		OPEN_LINK,
		OPEN_PREVIEW_IMAGE,
		OPEN_FILE_PICKER,
		OPEN_IMAGE_PICKER,
		DOWNLOAD_FILE,
		SHARE,
		END_CHAT,
		DEBUG
	}

	class MenuItemCreator : Parcelable.Creator<ChatMenuItem> {
		/**
		 * Each nullable Int is read as a presence flag and then, only when the flag is non-zero,
		 * the value. For example, the ints 1, 42 give icon 42, while a single 0 gives null and
		 * consumes no second int. The !! on action and data hold because writeToParcel always
		 * writes a non-null action name and a non-null Bundle.
		 */
		override fun createFromParcel(parcel: Parcel): ChatMenuItem {
			return with(parcel) {
				ChatMenuItem(
						icon = if (readInt() == 0) null else readInt(),
						titleRes = if (readInt() == 0) null else readInt(),
						titleString = readString(),
						action = MenuAction.valueOf(readString()!!),
						customAction = readInt(),
						url = readString(),
						data = readBundle(ChatMenuItem::class.java.classLoader)!!
				)
			}
		}

		override fun newArray(size: Int): Array<ChatMenuItem?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out) {
			// Writes 0 for null, or 1 followed by the value, which is the layout createFromParcel
			// expects.
			when (val icon = icon) {
				null -> writeInt(0)
				else -> {
					writeInt(1)
					writeInt(icon)
				}
			}

			when (val titleRes = titleRes) {
				null -> writeInt(0)
				else -> {
					writeInt(1)
					writeInt(titleRes)
				}
			}
			writeString(titleString)

			writeString(action.name)

			writeInt(customAction)

			// url has no getter here, so the parcel is the only place this class passes it on.
			writeString(url)

			writeBundle(data)
		}
	}
}
