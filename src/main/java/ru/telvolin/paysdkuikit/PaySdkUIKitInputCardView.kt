/*
 * Composite card-entry view that inflates a number, expiry and CVC layout and validates each field
 * as the user types. Each field's text-change listener stores its value, resets the hint and clear
 * icon, then runs that field's check method, which sets one of three validity flags. Every check
 * ends in onPaymentToolChanged, so after each edit the host gets either onCardDataInputCompleted
 * with all card data or onCardDataInputIncorrect. The detected card type is shared state: it sets
 * the number's minimum and maximum length, the card image, the display name and the CVC length,
 * which is 4 for AMEX and 3 otherwise.
 */
package ru.telvolin.paysdkuikit

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible
import ru.telvolin.paysdkuikit.mask.CardTypeHelper
import ru.telvolin.paysdkuikit.mask.PaySdkUIKitInputMaskEditText
import ru.telvolin.paysdkuikit.utils.PaySdkHiddenPassTransformationMethod
import ru.telvolin.paysdkuikit.utils.PaySdkValidationUtils

class PaySdkUIKitInputCardView : ConstraintLayout {

    /**
     * Called with the display name, unformatted number, month, four-digit year and CVC whenever
     * all three flags are true; it fires again on each later edit that keeps the form valid.
     */
    var onCardDataInputCompleted: ((cardDisplayName: String?, cardNumber: String, dateMonth: String, dateYear: String, cvc: String) -> Unit)? =
        null
    /**
     * Called after any edit that leaves at least one flag false, including every keystroke before
     * the form is complete.
     */
    var onCardDataInputIncorrect: (() -> Unit)? = null
    /**
     * Reports progress: CARD on each edit with a valid number, DATE when the expiry first turns
     * valid, and CVC on each edit where the CVC has its full length.
     */
    var onInputFormChanged: ((inputCardFormType: InputCardFormType) -> Unit)? = null

    companion object {
        const val CVC_LENGTH_3 = 3
        const val CVC_LENGTH_4 = 4
        /**
         * Length of the formatted expiry including its slash, required before the date is
         * validated and split.
         */
        const val CARD_DATE_RAW_LENGTH = 5
    }

    /**
     * The three flags are combined by isCardValid; each is written by its own check, except
     * isCardCVCValid, which updateCardType also recomputes.
     */
    private var isCardNumberValid = false
    private var isCardExpireValid = false
    private var isCardCVCValid = false
    private var cardDisplayName: String = ""
    private var cardNumber: String = ""
    private var cardExpireDate: String = ""
    private var cardDateMonth: String = ""
    private var cardDateYear: String = ""
    private var cardCvc: String = ""
    private var currentCardType: CardTypeHelper = CardTypeHelper.UNKNOWN
    /**
     * Holds the latest type lookup, compared with currentCardType so the CVC filter is rebuilt
     * only when the type changes.
     */
    private var newCardType: CardTypeHelper = CardTypeHelper.UNKNOWN

    private val editTextCardNumber: PaySdkUIKitInputMaskEditText
    private val editTextCardExpireDate: PaySdkUIKitInputMaskEditText
    private val editTextCardCVC: PaySdkUIKitInputMaskEditText
    private val saveCardCheckBox: PaySdkUIKitCheckBoxView
    private val imageViewClearCardNumber: ImageView
    private val imageViewClearCardDate: ImageView
    private val imageViewCardTypeImage: ImageView
    private val textViewCartTypeName: TextView
    private val textViewCardNumberDescription: TextView
    private val textViewCardDateDescription: TextView
    private val textViewCardCvcDescription: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflation must come before the findViewById calls, and all views must be bound before
        // the init methods, because the listeners reach across fields.
        inflate(context, R.layout.pay_sdk_uikit_input_card, this)
        editTextCardNumber = findViewById(R.id.paySdkUIKitEditTextCardNumber)
        editTextCardExpireDate = findViewById(R.id.paySdkUIKitEditTextCardExpireDate)
        editTextCardCVC = findViewById(R.id.paySdkUIKitEditTextCardCVC)
        saveCardCheckBox = findViewById(R.id.paySdkUIKitSaveCardCheckBox)

        imageViewClearCardNumber = findViewById(R.id.paySdkUIKitImageViewClearCardNumber)
        imageViewClearCardDate = findViewById(R.id.paySdkUIKitImageViewClearCardDate)
        imageViewCardTypeImage = findViewById(R.id.paySdkUIKitCardTypeImage)
        textViewCartTypeName = findViewById(R.id.paySdkUIKitCardTypeName)

        textViewCardNumberDescription = findViewById(R.id.paySdkUIKitCardNumberDescription)
        textViewCardDateDescription = findViewById(R.id.paySdkUIKitCardDateDescription)
        textViewCardCvcDescription = findViewById(R.id.paySdkUIKitCardCvcDescription)

        initEditCardText()
        initCardExpire()
        initCardCvc()
        initCheckBox()
    }

    private fun initCheckBox() {
        with(saveCardCheckBox) {
            configWithViewData(
                CheckBoxConfig.Default(
                    mainText = this@PaySdkUIKitInputCardView.context?.getString(R.string.pay_sdk_uikit_save_card_checkbox_text)!!,
                    isChecked = false
                )
            )
        }
    }

    private fun initEditCardText() {

        with(editTextCardNumber) {
            setOnCompleteTextChanged { extractedValue, _ ->
                cardNumber = extractedValue
                // The type must be updated before checkIsCardNumberValid, which reads its minimum
                // and maximum lengths.
                updateCardType()

                imageViewCardTypeImage.setImageResource(currentCardType.resId)

                // Each edit first returns the field to the normal background and hides the hint;
                // checkIsCardNumberValid may switch it back to the error state.
                editTextCardNumber.setBackgroundResource(
                    R.drawable.pay_sdk_uikit_input_bg_selector
                )

                imageViewClearCardNumber.extPaySdkViewSetVisible(extractedValue.isNotEmpty() && editTextCardNumber.isFocused)
                imageViewClearCardNumber.setImageResource(R.drawable.pay_sdk_uikit_ic_face_palm_backspace_clear)
                textViewCardNumberDescription.extPaySdkViewSetVisible(false)

                checkIsCardNumberValid()

                // Example: a valid number ending 4242 of a known type shows the type name followed
                // by " ••4242"; while invalid it shows the name alone, and an UNKNOWN type keeps
                // the new-card title.
                cardDisplayName = context.getString(R.string.pay_sdk_uikit_new_card_title)
                if (currentCardType != CardTypeHelper.UNKNOWN) {
                    cardDisplayName = if (!isCardNumberValid) {
                        currentCardType.name
                    } else {
                        "${currentCardType.name} ••" + extractedValue.takeLast(4)
                    }
                }
                textViewCartTypeName.text = cardDisplayName
            }

            // Gaining or losing focus refreshes the clear icon and shows the error if the number
            // is non-empty and invalid.
            setOnFocusChangeListener { view, _ ->
                onEditCardFocusChange(
                    imageViewClearCardNumber,
                    view as EditText
                )
                showErrorCardNumber()
            }
        }
        imageViewClearCardNumber.setOnClickListener { editTextCardNumber.setText("") }
    }

    private fun showErrorCardNumber() {
        // An empty field never shows the error state.
        if (editTextCardNumber.length() > 0 && !isCardNumberValid) {
            editTextCardNumber.setBackgroundResource(
                R.drawable.pay_sdk_uikit_input_bg_error
            )
            textViewCardNumberDescription.extPaySdkViewSetVisible(!isCardNumberValid)
            imageViewClearCardNumber.setImageResource(R.drawable.pay_sdk_uikit_ic_input_clear)
        }
    }

    private fun initCardExpire() {
        // This assignment replaces any filters already on the field with the expiry filter alone.
        editTextCardExpireDate.filters = arrayOf(InputFilterCardExpire())

        with(editTextCardExpireDate) {
            setOnCompleteTextChanged { extractedValue, formattedValue ->
                editTextCardExpireDate.setBackgroundResource(
                    R.drawable.pay_sdk_uikit_input_bg_selector
                )

                imageViewClearCardDate.extPaySdkViewSetVisible(extractedValue.isNotEmpty() && editTextCardExpireDate.isFocused)

                imageViewClearCardDate.setImageResource(R.drawable.pay_sdk_uikit_ic_face_palm_backspace_clear)
                textViewCardDateDescription.extPaySdkViewSetVisible(false)

                // The formatted value is stored because both the length check and the split below
                // rely on the slash.
                cardExpireDate = formattedValue
                checkIsExpireDateValid()
            }

            setOnFocusChangeListener { view, _ ->
                onEditCardFocusChange(
                    imageViewClearCardDate,
                    view as EditText
                )
            }
        }
        imageViewClearCardDate.setOnClickListener { editTextCardExpireDate.setText("") }
    }

    private fun initCardCvc() {
        // Masks the CVC on screen only; cardCvc still receives the typed text.
        editTextCardCVC.transformationMethod = PaySdkHiddenPassTransformationMethod()

        with(editTextCardCVC) {
            setOnCompleteTextChanged { _, formattedValue ->

                cardCvc = formattedValue
                checkIsCVCValid()
            }
            // At init the type is UNKNOWN, so the limit is 3 until updateCardType rebuilds the
            // filter.
            filters = arrayOf(
                InputFilter.LengthFilter(getCVCLength())
            )
        }
    }

    private fun checkIsCardNumberValid() {
        // Below the type's minimum length the number is marked invalid without running the
        // isValidLuna check and without showing an error.
        if (cardNumber.length >= currentCardType.cardMinLength) {
            isCardNumberValid = PaySdkValidationUtils.isValidLuna(cardNumber)
            if (isCardNumberValid) {
                onInputFormChanged?.invoke(InputCardFormType.CARD)
                // Focus jumps to the expiry only at the maximum length, so a shorter valid number
                // lets the user keep typing.
                if (cardNumber.length == currentCardType.cardMaxLength) {
                    editTextCardExpireDate.requestFocus()
                }
            } else {
                //Показываем подсказку о невалидной карте
                showErrorCardNumber()
            }
        } else {
            isCardNumberValid = false
        }
        onPaymentToolChanged()
    }

    private fun checkIsExpireDateValid() {
        // Any other length clears the flag, so deleting one character from a valid date makes the
        // form incomplete.
        if (cardExpireDate.length == CARD_DATE_RAW_LENGTH) {
            //Проверка срока действия карты
            val isExpireValid = PaySdkValidationUtils.isValidCardExpiryDate(
                cardExpireDate
            )
            if (isExpireValid) {
                if (!isCardExpireValid) {
                    //Ставим только при изменений на true, чтобы не кидать событие постоянно
                    isCardExpireValid = true
                    onInputFormChanged?.invoke(InputCardFormType.DATE)
                    // Focus moves to the CVC only on the false-to-true transition, together with
                    // the DATE event.
                    editTextCardCVC.requestFocus()
                }
                // Example: "12/27" gives month "12" and year "2027", since the year is always
                // prefixed with "20".
                val date = cardExpireDate.split("/")
                cardDateMonth = date[0]
                cardDateYear = "20" + date[1]
            }

            // The error background, hint and clear icon are shown when the full-length date has
            // not been accepted.
            if (!isCardExpireValid) {
                editTextCardExpireDate.setBackgroundResource(R.drawable.pay_sdk_uikit_input_bg_error)
                textViewCardDateDescription.extPaySdkViewSetVisible(!isCardExpireValid)
                imageViewClearCardDate.setImageResource(R.drawable.pay_sdk_uikit_ic_input_clear)
            }
        } else {
            isCardExpireValid = false
        }
        onPaymentToolChanged()
    }

    private fun checkIsCVCValid() {
        // Reset first so that any length other than the exact one counts as invalid.
        isCardCVCValid = false
        if (cardCvc.length == getCVCLength()) {
            isCardCVCValid = true
            onInputFormChanged?.invoke(InputCardFormType.CVC)
        }
        onPaymentToolChanged()
    }

    fun onPaymentToolChanged() {
        // Runs after every check, so the host hears either a completion or an incorrect event
        // after each edit in any field.
        if (isCardValid()) {
            onCardDataInputCompleted?.invoke(
                cardDisplayName, cardNumber, cardDateMonth, cardDateYear, cardCvc
            )
        } else {
            onCardDataInputIncorrect?.invoke()
        }
    }

    private fun isCardValid() = isCardNumberValid && isCardExpireValid && isCardCVCValid

    /**
     * Disables the fields and clear icons while inProgress is true, then focuses the first invalid
     * field through requestEditTextFocus.
     */
    fun disableInputCardViewInProgress(inProgress: Boolean) {
        editTextCardNumber.isEnabled = !inProgress
        editTextCardExpireDate.isEnabled = !inProgress
        editTextCardCVC.isEnabled = !inProgress
        imageViewClearCardNumber.isEnabled = !inProgress
        imageViewClearCardDate.isEnabled = !inProgress

        requestEditTextFocus()
    }

    private fun onEditCardFocusChange(imageView: ImageView, editText: EditText) {
        // The clear icon is visible only while the field is focused and has text.
        imageView.extPaySdkViewSetVisible(!editText.text.isNullOrEmpty() && editText.isFocused)
    }

    private fun updateCardType() {
        // Example: switching to AMEX makes a three-digit CVC invalid, and switching away makes a
        // four-digit one invalid.
        newCardType = CardTypeHelper.getCardType(cardNumber)
        if (newCardType != currentCardType) {
            currentCardType = newCardType
            // A LengthFilter limits later input but leaves text already in the field as it is,
            // which is why validity is recomputed on the next line.
            editTextCardCVC.filters = arrayOf(
                InputFilter.LengthFilter(getCVCLength())
            )
            isCardCVCValid = cardCvc.length == getCVCLength()
        }
    }

    fun setCheckedSaveCard(isChecked: Boolean) {
    }

    fun requestEditTextFocus() {
        // Order is number, then expiry, then CVC: focus goes to the first field whose flag is
        // false, and to the CVC when all three are true.
        when {
            !isCardNumberValid -> {
                editTextCardNumber.requestFocus()
            }

            !isCardExpireValid -> {
                editTextCardExpireDate.requestFocus()
            }

            else -> {
                editTextCardCVC.requestFocus()
            }
        }
    }

    fun cleanInputFields() {
        // Clears the three fields; the stored values and flags change only through the fields'
        // text-change listeners.
        editTextCardNumber.setText(null)
        editTextCardExpireDate.setText(null)
        editTextCardCVC.setText(null)
    }

    /**
     * Clears only the CVC and leaves the number and expiry as they are.
     */
    fun cleanInputCVC() {
        editTextCardCVC.setText(null)
    }

    private fun getCVCLength(): Int {
        // Four characters for AMEX and three for every other type, including UNKNOWN.
        return if (currentCardType == CardTypeHelper.AMEX) CVC_LENGTH_4 else CVC_LENGTH_3
    }
}
