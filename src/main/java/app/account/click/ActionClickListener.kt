/*
 * Handles a click by branching on an integer type. Type 0 treats target as the account screen and
 * data as a profile, copies the profile's secret key to the clipboard and shows a confirmation
 * snackbar. Any other type treats target as a delete dialog and data as an id string, and passes
 * the id to the dialog's listener. Callers must pair each type with a matching target and data, or
 * the casts throw.
 */
package app.account.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import com.zalravan.thapyaykhak.R
import com.zalravan.thapyaykhak.screens.activities.account.AccountActivity

import ui.SnackbarHelper
import profile.ProfileEntity
import app.dialog.DeleteDialog

class ActionClickListener(
    val type: Int,
    val target: Any,
    val data: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> { // Copy Secret Key
                val activity = target as AccountActivity
                val profile = data as ProfileEntity
                // When the key is null, neither the copy nor the snackbar happens.
                profile.secretKey?.let {
                    val clipboard =
                        activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("Secret Key", it)
                    clipboard.setPrimaryClip(clip)
                    SnackbarHelper.showSnackbar(
                        activity.binding.root,
                        activity.getString(R.string.lbl_copy_success),
                        null,
                        6
                    )
                }
            }

            else -> {
                val dialog = target as DeleteDialog
                val id = data as String
                dialog.listener.onItemClicked(id)
            }
        }
    }
}
