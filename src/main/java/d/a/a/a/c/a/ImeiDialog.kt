package d.a.a.a.c.a

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.solralio.dortavel.R

/**
 * Asks for the device's IMEI (prefilled with the known one); a required IMEI can't be dismissed.
 * Submit hands a 15-digit IMEI to the listener. The second IMEI and the order id are not asked for.
 */
class ImeiDialog : DialogFragment() {

    interface Listener {
        fun onImeiEntered(imei: String)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_fragment_update_imei, container, false)
        val imeiField = view.findViewById<EditText>(R.id.et_imei)!!
        imeiField.setText(arguments?.getString("imei"))
        isCancelable = arguments?.getBoolean("is_required") != true
        view.findViewById<Button>(R.id.btn_submit)!!.setOnClickListener {
            val imei = imeiField.text.toString().trim()
            if (imei.length == 15 && imei.all { it.isDigit() }) {
                listener?.onImeiEntered(imei)
            } else {
                imeiField.error = getString(R.string.error_invalid_imei)
            }
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(isRequired: Boolean, imei: String?, imei2: String?, pendingOrderId: String?): ImeiDialog {
            val dialog = ImeiDialog()
            dialog.arguments = Bundle().apply {
                putBoolean("is_required", isRequired)
                putString("imei", imei)
            }
            return dialog
        }
    }
}
