/*
 * Wraps a Spinner in a vertical LinearLayout with an optional title label above it and an optional
 * toast text line, styled from XML attributes. Construction reads the attributes into fields,
 * inflates the binding and then pushes those fields onto the views, in that order. After that,
 * callers fill the spinner through bindSpinnerList or bindCountrySpinnerList and read the choice
 * back through getSelectString or getSelectedPosition. The public setters write straight to the
 * bound views and leave the stored attribute fields unchanged.
 */
package com.zalnotra.pickupservice.threepl.core.base.uikit

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat.getColor
import com.zalnotra.pickupservice.threepl.core.base.R
import com.zalnotra.pickupservice.threepl.core.base.databinding.SpinnerViewBinding
import com.zalnotra.pickupservice.threepl.core.base.utils.setOnItemSelected

class SpinnerView : LinearLayout {
    /**
     * Zero stands for "no resource", because 0 is never a valid Android resource id; it also marks
     * title, toast and prompt ids as unset.
     */
    private val DEFAULT_VALUE = 0
    private lateinit var binding: SpinnerViewBinding
    private var title: String? = null
    private var toastText: String? = null
    private var promptText: String? = null
    private var titleId: Int = DEFAULT_VALUE
    /**
     * These initializers run before the constructor body, so retrieveAttributes overwrites each
     * one, falling back to the same defaults when an attribute is absent.
     */
    private var titleColor: Int = getColor(context, R.color.second_color)
    private var titleSize: Float = resources.getDimension(R.dimen.text_size_14)
    private var toastTextColor: Int = getColor(context, R.color.third_color)
    private var toastTextId: Int = DEFAULT_VALUE
    private var toastTextSize: Float = resources.getDimension(R.dimen.text_size_12)
    private var spinnerBackground: Int = R.drawable.vh_border_bg
    private var spinnerHigh: Float = resources.getDimension(R.dimen.height_44)
    private var promptTextId: Int = DEFAULT_VALUE

    /**
     * Delegates with null attributes, so every attribute falls back to its default and the title
     * and toast label start hidden.
     */
    constructor(context: Context) : this(context, null)
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        retrieveAttributes(context, attributeSet)
        initView()
    }

    private fun retrieveAttributes(context: Context, attributeSet: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.SpinnerView, 0, 0)
        // A reference such as @string/x gives a non-zero id; a literal such as "Pickup" gives 0
        // here, and only then is the raw string read instead.
        titleId = typedArray.getResourceId(R.styleable.SpinnerView_spinner_title, DEFAULT_VALUE)
        if (titleId == DEFAULT_VALUE) {
            title = typedArray.getString(R.styleable.SpinnerView_spinner_title)
        }
        toastTextId =
            typedArray.getResourceId(R.styleable.SpinnerView_spinner_toast_text, DEFAULT_VALUE)
        if (toastTextId == DEFAULT_VALUE) {
            toastText = typedArray.getString(R.styleable.SpinnerView_spinner_toast_text)
        }
        titleColor =
            typedArray.getColor(
                R.styleable.SpinnerView_spinner_title_color,
                getColor(context, R.color.second_color)
            )
        titleSize =
            typedArray.getDimension(
                R.styleable.SpinnerView_spinner_title_text_size,
                resources.getDimension(R.dimen.text_size_14)
            )
        toastTextColor =
            typedArray.getColor(
                R.styleable.SpinnerView_spinner_toast_text_color,
                getColor(context, R.color.third_color)
            )
        toastTextSize =
            typedArray.getDimension(
                R.styleable.SpinnerView_spinner_toast_text_size,
                resources.getDimension(R.dimen.text_size_12)
            )
        spinnerBackground =
            typedArray.getResourceId(
                R.styleable.SpinnerView_spinner_background,
                R.drawable.vh_border_bg
            )
        spinnerHigh =
            typedArray.getDimension(
                R.styleable.SpinnerView_spinner_height,
                resources.getDimension(R.dimen.height_44)
            )
        promptTextId =
            typedArray.getResourceId(R.styleable.SpinnerView_spinner_prompt, DEFAULT_VALUE)
        if (promptTextId == DEFAULT_VALUE) {
            promptText = typedArray.getString(R.styleable.SpinnerView_spinner_prompt)
        }
        // Must come after every read, because the TypedArray cannot be used once it is recycled.
        typedArray.recycle()
    }

    private fun initView() {
        // Inflates into this layout and sets the lateinit binding; every later method touches
        // binding, so this has to run before onBindView.
        binding = SpinnerViewBinding.inflate(LayoutInflater.from(context), this)
        binding.spinnerView.onItemSelectedListener
        // Stacks the inflated children vertically.
        this.orientation = VERTICAL
        onBindView()
    }

    private fun onBindView() {
        binding.apply {
            if (titleId == DEFAULT_VALUE) {
                if (title.isNullOrEmpty()) {
                    textView.visibility = GONE
                } else {
                    textView.visibility = VISIBLE
                    textView.text = title
                }
            } else {
                textView.visibility = VISIBLE
                textView.setText(titleId)
            }
            // Same id-or-string choice as the title: the id path fills the hint and the string
            // path fills the text.
            if (toastTextId == DEFAULT_VALUE) {
                if (toastText.isNullOrEmpty()) {
                    toastTextView.visibility = GONE
                } else {
                    toastTextView.visibility = VISIBLE
                    toastTextView.text = toastText
                }
            } else {
                toastTextView.visibility = VISIBLE
                toastTextView.setHint(toastTextId)
            }
            if (promptTextId == DEFAULT_VALUE) {
                // promptText may still be null here when neither a reference nor a string was
                // given.
                spinnerView.prompt = promptText
            } else {
                spinnerView.setPromptId(promptTextId)
            }
            textView.setTextColor(titleColor)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            // The toast color is applied only as the hint color, which is what shows when the
            // toast text came from a resource id.
            toastTextView.setHintTextColor(toastTextColor)
            toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, toastTextSize)
            spinnerView.setBackgroundResource(spinnerBackground)
            // Relies on layoutParams already existing after inflation; getDimension gives pixels,
            // and toInt truncates, so 44.9 becomes 44.
            spinnerView.layoutParams.height = spinnerHigh.toInt()
        }
    }

    /**
     * A null or empty title hides the label instead of leaving an empty row.
     */
    fun setTitle(title: String?) {
        with(binding) {
            if (title.isNullOrEmpty()) {
                textView.visibility = GONE
            } else {
                textView.visibility = VISIBLE
                textView.text = title
            }
        }
    }

    /**
     * LinearLayout does not pass the enabled state to its children, so the inner spinner is
     * switched explicitly.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.spinnerView.isEnabled = enabled
    }

    /**
     * Writes the text rather than the hint, so the hint color set from toastTextColor does not
     * style it; an empty string hides the line.
     */
    fun setToastText(toastText: String) {
        with(binding) {
            if (toastText.isEmpty()) {
                toastTextView.visibility = GONE
            } else {
                toastTextView.visibility = VISIBLE
                toastTextView.text = toastText
            }
        }
    }

    fun setSpinnerBackground(@DrawableRes spinnerBackground: Int) {
        binding.spinnerView.setBackgroundResource(spinnerBackground)
    }

    fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener) {
        binding.spinnerView.onItemSelectedListener = listener
    }

    /**
     * Replaces any previous adapter on each call; position must be a valid index for the new list,
     * otherwise setSelection has nothing to select.
     */
    fun bindCountrySpinnerList(
        countries: List<String>,
        flags: List<Int>,
        position: Int,
        hintEnabled: Boolean = false
    ) {
        binding.spinnerView.apply {
            adapter = CountryArrayAdapter(context, countries, flags, hintEnabled)
            setSelection(position)
        }
    }

    fun bindSpinnerList(
        list: List<String>,
        position: Int
    ) {
        // The same dropdown-item layout serves both the closed spinner and its dropdown rows.
        val adapter = getSpinnerArrayAdapter(list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerView.apply {
            // The adapter must be set before setSelection, since selection indexes into the
            // adapter's items.
            setAdapter(adapter)
            setSelection(position)
        }
    }

    private fun getSpinnerArrayAdapter(spinnerList: List<String>): ArrayAdapter<String> {
        return ArrayAdapter<String>(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            spinnerList
        )
    }

    /**
     * selectedItem is null when no adapter is set or the list is empty, and that case becomes an
     * empty string.
     */
    fun getSelectString(): String {
        return binding.spinnerView.selectedItem?.toString().orEmpty()
    }

    /**
     * Returns AdapterView.INVALID_POSITION, which is -1, when nothing is selected.
     */
    fun getSelectedPosition(): Int {
        return binding.spinnerView.selectedItemPosition
    }

    fun setSelectPosition(pos: Int) {
        binding.spinnerView.setSelection(pos)
    }

    // Shows the first (placeholder) entry in black when it is selected
    fun disableFirstPosition() {
        // Only position 0 is recolored; picking another entry leaves that row's color as the
        // adapter drew it.
        binding.spinnerView.setOnItemSelected{position, _, view ->
            if (position == 0) {
                view?.setTextColor(
                    resources.getColor(
                        R.color.black_color,
                        null
                    )
                )
            }
        }
    }
}
