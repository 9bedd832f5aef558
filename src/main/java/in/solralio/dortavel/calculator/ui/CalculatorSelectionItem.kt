/*
 * Renders one selectable card. The constructor inflates the layout and sets the corner radius,
 * elevation and stroke. bind then fills the order label, the title and an optional Glide-loaded
 * image, and paints the selected or unselected colors. The selection flag is set by setSelection
 * but read only inside bind, so bind must run after setSelection for the change to show.
 */
package `in`.solralio.dortavel.calculator.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.support.v4.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import android.support.design.card.MaterialCardView
import `in`.solralio.dortavel.calculator.R

open class CalculatorSelectionItem : MaterialCardView {

    /**
     * Only this constructor inflates and styles the card; the two-argument constructor reaches it
     * with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.calculator_selection_item, this)

        radius = resources.getDimension(R.dimen.space_6dp)
        setClipToPadding(false)
        cardElevation = resources.getDimension(R.dimen.space_5dp)
        maxCardElevation = resources.getDimension(R.dimen.space_8dp)
        strokeWidth = resources.getDimension(R.dimen.space_1dp).toInt()
        setStrokeColor(ContextCompat.getColor(context, R.color.calculator_selection_item_boundry))

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var selected = false
    open var itemSelectionColor = R.color.calculator_calculator_selection

    fun bind(text1: String?, label: String, imageUrl: String?) {

       val tvQuestionOrder = findViewById<TextView>(R.id.questionOrder)!!
       // The label is made visible first because an earlier bind with empty text1 may have hidden
       // it.
       tvQuestionOrder.visibility = View.VISIBLE
       // Empty text1 hides the order label and centers the name. Non-empty text1 with an empty
       // imageUrl keeps the label but still centers the name. When both are present, the gravity
       // is left unchanged.
       if (TextUtils.isEmpty(text1)) {
           tvQuestionOrder.visibility = View.GONE
           val questionName = findViewById<TextView>(R.id.questionName)!!
           questionName.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
       }
       else if (TextUtils.isEmpty(imageUrl)) {
           val questionName = findViewById<TextView>(R.id.questionName)!!
           questionName.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
       }

        tvQuestionOrder.text  = text1
        findViewById<TextView>(R.id.questionName)!!.text = label

        val ivQuestionIcon = findViewById<ImageView>(R.id.ivQuestionIcon)!!
        if (TextUtils.isEmpty(imageUrl))
        {
            ivQuestionIcon.visibility = View.GONE
        }
        else {
        ivQuestionIcon.visibility = View.VISIBLE

        var requestOptions : RequestBuilder<Drawable>? = null

        try {
            // imageUrl is non-empty in this branch, so the request is built. Any Exception or
            // OutOfMemoryError raised while building it leaves requestOptions null, and the image
            // is not loaded.
            if (imageUrl!!.isNotEmpty()) {
                requestOptions =Glide.with(context).load(imageUrl)
            }
        } catch (ex: OutOfMemoryError) {

        } catch (exception: Exception) {

        }


        if (requestOptions != null)
            // Shows the empty-image drawable while the image loads.
            requestOptions = requestOptions.apply(RequestOptions.placeholderOf(R.drawable.calculator_empty_image))

        if (requestOptions != null && ivQuestionIcon != null)
            requestOptions.into(ivQuestionIcon)
        }

        // In the selected state, the card stroke, the order-label stroke, the label band
        // background and the order text take itemSelectionColor, and the name turns white.
        if (selected) {

            // The order label's background must be a GradientDrawable, or this cast throws; only
            // its stroke is recolored.
            val shape = tvQuestionOrder!!.background as GradientDrawable
            setStrokeColor(ContextCompat.getColor(context, itemSelectionColor))
            val strokeWidth = resources.getDimension(R.dimen.space_1dp).toInt()
            shape.setStroke(strokeWidth, ContextCompat.getColor(context, itemSelectionColor))
            findViewById<LinearLayout>(R.id.layout_label)!!.setBackgroundColor(ContextCompat.getColor(context, itemSelectionColor))
            findViewById<TextView>(R.id.questionOrder)!!.setTextColor(ContextCompat.getColor(context, itemSelectionColor))
            findViewById<TextView>(R.id.questionName)!!.setTextColor(ContextCompat.getColor(context, android.R.color.white))


        } else {
            // In the unselected state, the boundary stroke, dark gray outline and text, and the
            // default label background are restored.
            val shape = tvQuestionOrder!!.background as GradientDrawable
            setStrokeColor(ContextCompat.getColor(context, R.color.calculator_selection_item_boundry))
            val strokeWidth = resources.getDimension(R.dimen.space_1dp).toInt()
            shape.setStroke(strokeWidth, ContextCompat.getColor(context, R.color.calculator_dark_gray))
            findViewById<LinearLayout>(R.id.layout_label)!!.setBackgroundColor(ContextCompat.getColor(context, R.color.calculator_selection_item_background))
            findViewById<TextView>(R.id.questionOrder)!!.setTextColor(ContextCompat.getColor(context, R.color.calculator_dark_gray))
            findViewById<TextView>(R.id.questionName)!!.setTextColor(ContextCompat.getColor(context, R.color.calculator_dark_gray))
        }
    }

    /**
     * This only stores the flag; nothing is repainted until bind runs again.
     */
    fun setSelection(selection: Boolean) {
        selected = selection
    }

}
