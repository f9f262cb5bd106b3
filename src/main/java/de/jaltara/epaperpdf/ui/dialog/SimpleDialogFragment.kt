/*
 * Shows a non-cancelable alert dialog. newInstance puts its title, message and button labels into
 * the fragment's arguments bundle, and onCreateDialog reads them back. Button clicks are passed on
 * to the positiveListener and negativeListener fields, which the caller sets after creating the
 * fragment.
 */
package de.jaltara.epaperpdf.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog

class SimpleDialogFragment : DialogFragment() {

    private object Constants {
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_MESSAGE = "KEY_MESSAGE"
        const val KEY_NEGATIVE_BTN = "KEY_NEGATIVE_BTN"
        const val KEY_POSITIVE_BTN = "KEY_POSITIVE_BTN"
    }

    /**
     * The listeners are read when a button is clicked, not when the dialog is built. They are kept
     * outside the arguments bundle, so a fragment the system recreates starts with both set to
     * null.
     */
    var positiveListener: DialogInterface.OnClickListener? = null
    var negativeListener: DialogInterface.OnClickListener? = null

    companion object {
        @JvmStatic
        fun newInstance(title: String?, message: String?, negativeBtn: String?, positiveBtn: String?): SimpleDialogFragment {
            val simpleDialogFragment = SimpleDialogFragment()
            with(Bundle()) {
                putString(Constants.KEY_TITLE, title)
                putString(Constants.KEY_MESSAGE, message)
                putString(Constants.KEY_NEGATIVE_BTN, negativeBtn)
                putString(Constants.KEY_POSITIVE_BTN, positiveBtn)

                // Texts go into arguments rather than fields because the arguments bundle survives
                // fragment recreation, for example after rotation.
                simpleDialogFragment.arguments = this
            }

            return simpleDialogFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val title = arguments?.getString(Constants.KEY_TITLE)
        val message = arguments?.getString(Constants.KEY_MESSAGE)
        val negativeBtn = arguments?.getString(Constants.KEY_NEGATIVE_BTN)
        val positiveBtn = arguments?.getString(Constants.KEY_POSITIVE_BTN)

        val dialogBuilder = AlertDialog.Builder(context!!)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)

        // A null label leaves out its button, so newInstance(t, m, null, "OK") gives a dialog with
        // only a positive button.
        positiveBtn?.let {
            dialogBuilder.setPositiveButton(it, DialogInterface.OnClickListener { dialog, which ->
                positiveListener?.onClick(dialog, which)
            })
        }
        negativeBtn?.let {
            dialogBuilder.setNegativeButton(it, DialogInterface.OnClickListener { dialog, which ->
                negativeListener?.onClick(dialog, which)
            })
        }

        return dialogBuilder.create()
    }
}
