/*
 * Shows the user's payout settings: a PAN entry and status section, and a list of payment modes
 * from which a default account is chosen. onCreate wires the views and starts two loads through
 * UserProfileViewModel. Each request method first calls the view model and then observes the
 * matching LiveData: LOADING shows the progress bar and blocks touches, and AUTHENTICATION_FAILURE
 * logs out. A PAN is submitted in two steps, first with method 1 to get a confirmation dialog and
 * then with method 0 to save and reload. Choosing a mode either opens
 * AddEditAccountDetailsActivity, whose OK result reloads the list, or posts the account id and
 * closes with RESULT_OK.
 */
package com.selvilor.mymoney.userprofile.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PaymentDetailBinding
import app.data.Resource
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import com.selvilor.mymoney.R
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.userprofile.Exists
import com.selvilor.mymoney.network.auth.userprofile.PancardResponse
import com.selvilor.mymoney.network.auth.userprofile.PaymentModeListModal
import com.selvilor.mymoney.network.auth.userprofile.PaymentModesModal
import com.selvilor.mymoney.network.auth.userprofile.SelectPaymentRequest
import dagger.hilt.android.AndroidEntryPoint
import logging.loge
import logging.logi
import java.util.regex.Pattern

/**
 * Hilt injects this activity. The payment-mode lists, the selected account id and the stored PAN
 * all live in the view model, and every method below reads and writes that shared state.
 */
@AndroidEntryPoint
class PaymentDetailActivity : Hilt_PaymentDetailActivity() {
    private lateinit var binding: PaymentDetailBinding
    private val viewModel: UserProfileViewModel by viewModels()

    private var lastSelectedId: Int = -1
    private var lastPaymentModeId = -2
    /**
     * Set by the update dialog's confirm button and cleared when a rejected PAN is edited; while
     * true it switches submitPancard from method 1 to method 0 and makes the add/update success handlers
     * reload PAN details instead of reopening the dialog.
     */
    private var confirmed = false
    /**
     * Holds the PAN note text with its tappable support-email range. It stays null if building the
     * span fails.
     */
    private var pancardNoteSpan: SpannableString? = null


    /**
     * Request code 1000 is the one startAddEditAccount uses. When an account was added or edited
     * and the result is OK, the payment modes are fetched again and the list is rebuilt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 1000 && resultCode == RESULT_OK){
            observePaymentModes()
        }
    }

    /**
     * Back navigation and the toolbar image both return RESULT_OK, so the caller sees OK even when
     * nothing changed.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * The binding must be inflated and set as content before any listener or observer touches its
     * views. The PAN and payment-mode loads start only after the views are wired, so their results
     * always have views to fill.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentDetailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.setViewModel(viewModel)
        analyticsManager.trackEvent("SL_PM")


        binding.imageView.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        // The submit view rejects only blank input here. submitPancard checks the PAN format and
        // decides between an add and an update.
        binding.dateText.setOnClickListener {
            if (binding.secondEditText.text.toString().trim().length > 0) {
                submitPancard()
            } else {
                val msg = "Please enter your pancard"
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }

        }

        // Undoes the error state that addPancard's ERROR branch sets, which is the visible message
        // plus the error border. It runs on the first keystroke after a rejected PAN.
        binding.secondEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(binding.secondaryText.isVisible){
                    binding.secondaryText.visibility = View.GONE
                    binding.secondEditText.background = ContextCompat.getDrawable(this@PaymentDetailActivity, R.drawable.pancard_edittext_bg)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The caller can pass paymentPendingStatus=true to show totalLabel. If the extra is
        // missing, the label keeps its layout visibility.
        if(intent.getBooleanExtra("paymentPendingStatus",false)){
            binding.totalLabel.visibility = View.VISIBLE
        }

        setupPancardNote()

        // Both loads run at the same time and share one progress bar. Whichever finishes first
        // hides it and clears the touch block.
        observePancardDetails()
        observePaymentModes()
    }

    /**
     * Turns the note string into text with a tappable range that opens the support email. Any
     * failure, such as the string being shorter than the span range, is caught and logged, and the
     * label then keeps its layout text.
     */
    private fun setupPancardNote(){
        try {
            pancardNoteSpan = SpannableString(resources.getString(R.string.rewards_pancard_note_detail_five))
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(p0: View) {
                    sendSupportEmail()
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }

            // The span covers character offsets 80 up to 110 of the string resource. If the text
            // is changed, these offsets must be changed with it.
            pancardNoteSpan!!.setSpan(clickableSpan, 80, 110, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A ClickableSpan only gets taps when the TextView has LinkMovementMethod.
            binding.firstLabel.movementMethod = LinkMovementMethod.getInstance()
            binding.firstLabel.highlightColor = Color.BLUE
            binding.firstLabel.text = pancardNoteSpan

        }catch (ex: Exception){
            ex.logi()
        }
    }

    /**
     * Starts the PAN fetch and observes its result. It runs on create and again after a confirmed
     * add or update, so the status section always shows the server's current record.
     */
    private fun observePancardDetails() {
        viewModel.fetchPanCardResponse()
        viewModel.getPanCardFetchLiveData().observe(this) {
            it.getContentIfNotHandled()?.let { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        binding.progressBar.hideProgressBar()
                        clearNotTouchable()
                        // Only the first entry of the result list is stored. A null response or a
                        // null result stores null, and showPancardStatus then leaves the section
                        // unchanged.
                        viewModel.setPanCard((resource.data as BaseResponse<PancardResponse>?)?.data?.result?.get(0) as PancardResponse?)
                        showPancardStatus()
                    }
                    Resource.Status.LOADING -> {
                        binding.progressBar.showProgressBar()
                        setNotTouchable()
                    }
                    Resource.Status.ERROR -> {
                        binding.progressBar.hideProgressBar()
                        Toast.makeText(this@PaymentDetailActivity, resource.message, Toast.LENGTH_SHORT).show()
                        clearNotTouchable()
                    }
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        binding.progressBar.hideProgressBar()
                        Toast.makeText(this@PaymentDetailActivity, resource.message, Toast.LENGTH_SHORT).show()
                        clearNotTouchable()
                        logout()
                    }
                }

            }
        }
    }


    /**
     * Fetches the payment modes, and on success rebuilds the list from scratch. Nothing is rebuilt
     * when the response, its result or the available list is empty.
     */
    private fun observePaymentModes() {
        viewModel.getPaymentModes()
        viewModel.paymentModeListLiveData.observe(this) {
            it.getContentIfNotHandled()?.let { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        binding.progressBar.hideProgressBar()
                        clearNotTouchable()
                        if (resource.data != null) {
                            val result = (resource.data as BaseResponse<PaymentModeListModal>).data?.result
                            if (result != null) {
                                // The available list must be non-null, otherwise the !! throws.
                                val paymentModes = (result[0] as PaymentModeListModal).available!!
                                if (paymentModes.isNotEmpty()) {
                                    viewModel.setPaymentModeList(result[0] as PaymentModeListModal)
                                    // Both view-model lists are cleared before the rebuild, so a
                                    // reload after returning from the add/edit screen does not
                                    // append duplicate rows.
                                    viewModel.getPaymentModesList().clear()
                                    viewModel.getAvailablePaymentModes().clear()
                                    setupPaymentModeList()
                                }
                            }
                        }
                    }
                    Resource.Status.LOADING -> {
                        binding.progressBar.showProgressBar()
                        setNotTouchable()
                    }
                    Resource.Status.ERROR -> {
                        binding.progressBar.hideProgressBar()
                        Toast.makeText(
                            this@PaymentDetailActivity,
                            resource.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        clearNotTouchable()
                    }

                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        binding.progressBar.hideProgressBar()
                        Toast.makeText(
                            this@PaymentDetailActivity,
                            resource.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        clearNotTouchable()
                        logout()
                    }
                }
            }
        }
    }

    /**
     * Builds the adapter's list in the view model. The default account, if there is one, goes
     * first at index 0, marked isDefault and isChecked, and carries the account's number and id.
     * Then one new entry is added for each available mode. For example, a default account plus
     * three available modes gives four rows, with the default at index 0.
     */
    private fun setupPaymentModeList(){
        val modal = viewModel.getPaymentModeList()!!
        // Both the default and its account_type must be present. If either is missing, no row is
        // prepended and the selected id is not set here.
        if(modal.default != null && modal.default?.account_type != null){
            viewModel.getPaymentModesList().add(0, modal.default?.account_type!!)
            viewModel.getPaymentModesList()[0].isDefault = true
            viewModel.getPaymentModesList()[0].isChecked = true
            viewModel.getPaymentModesList()[0].accountNumber = modal.default!!.account_number
            viewModel.getPaymentModesList()[0].id = modal.default!!.id
            // Sets the selected id to the default account's id, which selectDefaultPayment later
            // posts.
            viewModel.setSelectedIndex(modal.default!!.id)
        }
        // Copies the server's available modes into the view model before they are turned into
        // rows.
        viewModel.getAvailablePaymentModes().addAll(modal.available as List<PaymentModesModal>)
        for(i in 0..viewModel.getAvailablePaymentModes().size-1){
            val paymentMode: PaymentModesModal = viewModel.getAvailablePaymentModes()[i]
            val accountDetails: Exists? = paymentMode.exists
            // Modes that already have an account keep its number and id
            val paymentModesModal = if(accountDetails != null && accountDetails.account_number!!.isNotEmpty()){
                PaymentModesModal(paymentMode.typeId, paymentMode.icon, paymentMode.name,false, false, accountDetails.account_number, accountDetails.id,null)
            }else{
                // A mode without an account gets a null number and id -1. The click listener
                // treats a null or empty number as "add an account", and -1 is the id sent to the
                // add screen.
                PaymentModesModal(paymentMode.typeId, paymentMode.icon, paymentMode.name,false, false, null, -1,null)
            }
            viewModel.getPaymentModesList().add(paymentModesModal)
        }
        binding.itemsList.layoutManager = LinearLayoutManager(this)

        // The adapter is given the view model's list itself, so later changes to isDefault by
        // selectPaymentModeById act on the same objects.
        binding.itemsList.adapter = PaymentModeAdapter(viewModel.getPaymentModesList(), paymentModeClickListener)
    }

    /**
     * Handles taps from PaymentModeAdapter. The edit view on a row always opens the add/edit
     * screen. A tap anywhere else selects the mode if it has an account, or opens the add screen
     * if it has none. Type ids other than 1, 2 and 3 are ignored.
     */
    private val paymentModeClickListener: (view: View, position:Int, paymentMode: PaymentModesModal)  ->Unit = {
        view: View, position: Int, paymentMode: PaymentModesModal ->
        when(view.id){
            // Type ids 1, 2 and 3 map to the mode labels passed as the paymentMode extra.
            R.id.nonDefaultEditTextView ->{
                when(paymentMode.typeId){
                    1 -> startAddEditAccount(position, "payTm")
                    2 -> startAddEditAccount(position, "Upi")
                    3 -> startAddEditAccount(position, "Bank")
                }

            }
            else -> {
                when(paymentMode.typeId){
                    1 ->{
                        try{
                            // A row that is already checked, which can only be the default row
                            // built in setupPaymentModeList, gets a toast and no request.
                            if(paymentMode.isChecked){
                                Toast.makeText(this@PaymentDetailActivity,
                                    "Already Selected", Toast.LENGTH_SHORT
                                ).show()
                            }else{
                                // With no account number there is nothing to select, so the user
                                // is sent to add one first.
                                if(paymentMode.accountNumber.isNullOrEmpty()){
                                    startAddEditAccount(position, "payTm")
                                }else{
                                    analyticsManager.trackEvent("CTA_PM_Paytm")
                                    selectPaymentModeById(1)
                                }
                            }
                        }catch (ex: Exception){
                            ex.loge( "Paytm Click")
                        }


                    }
                    2 ->{
                        try {
                            if(paymentMode.isChecked){
                                Toast.makeText(this@PaymentDetailActivity,
                                    "Already Selected", Toast.LENGTH_SHORT
                                ).show()
                            }else{
                                if(paymentMode.accountNumber.isNullOrEmpty()){
                                    startAddEditAccount(position, "Upi")
                                }else {
                                    selectPaymentModeById(2)
                                }
                            }
                        }catch (ex: Exception){
                            ex.loge( "Bank Click")
                        }
                    }
                    3 ->{
                        try {
                            if(paymentMode.isChecked){
                                Toast.makeText(this@PaymentDetailActivity,
                                    "Already Selected", Toast.LENGTH_SHORT
                                ).show()
                            }else{
                                if(paymentMode.accountNumber.isNullOrEmpty()){
                                    startAddEditAccount(position, "Bank")
                                }else {
                                    analyticsManager.trackEvent("CTA_PM_Bank")
                                    selectPaymentModeById(3)
                                }
                            }
                        }catch (ex: Exception){
                            ex.loge( "Bank Click")
                        }

                    }
                }
            }
        }
    }

    /**
     * idIndex is the adapter position and is used to read that row's account id and type id. The
     * id is -1 for a mode with no account. A bad index is caught and logged, and nothing is
     * opened.
     */
    private fun startAddEditAccount(idIndex: Int ,s: String) {
        try {
            val intent = Intent(this, AddEditAccountDetailsActivity::class.java)
            intent.putExtra("paymentMode", s)
            intent.putExtra("id", viewModel.getPaymentModesList()[idIndex].id)
            intent.putExtra("paymentModeId", viewModel.getPaymentModesList()[idIndex].typeId)
            // The result comes back to onActivityResult under code 1000.
            startActivityForResult(intent, 1000)

        } catch (ex: java.lang.Exception) {
            ex.loge("Add bank click")
        }

    }

    /**
     * Marks every row whose typeId equals id as default and clears the flag on all other rows. If
     * more than one row matches, such as the default row at index 0 and the same mode later, the
     * last match sets the selected id. For example, with rows [paytm 7, paytm 7, upi -1, bank 12],
     * selecting 3 sets the selected id to 12.
     */
    private fun selectPaymentModeById(id: Int){
        for(i in 0..viewModel.getPaymentModesList().size-1){
            if(id == viewModel.getPaymentModesList()[i].typeId){
                viewModel.getPaymentModesList()[i].isDefault = true
                viewModel.setSelectedIndex(viewModel.getPaymentModesList()[i].id)
            }else{
                viewModel.getPaymentModesList()[i].isDefault = false
            }
        }
        // Posts the selection only if the chosen row's id is not -1.
        selectDefaultPayment()
    }

    /**
     * Shows the stored PAN's status only when a PAN is present. A missing PAN leaves the views as
     * they are. The checks run in order: approval, then verification, then pending.
     */
    private fun showPancardStatus(){
        if(!viewModel.getPanCard()?.pan.equals(null)){
                    binding.thirdContainer.visibility = View.GONE
                    binding.secondContainer.visibility = View.VISIBLE
                    binding.headerText.text = viewModel.getPanCard()?.name
                    binding.subtitleText.text = viewModel.getPanCard()?.pan.toString()
                    // An approved PAN shows as verified with a tick, whatever the verification
                    // flag says.
                    if (viewModel.getPanCard()?.pan_approval_status == true){
                        binding.footerText.text = "Verified"
                        binding.footerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circular_tick,0,0,0)
                        binding.footerText.setTextColor(resources.getColor(R.color.color_0EC690))
                    }
                    else if (viewModel.getPanCard()?.pan_verification_status == true){
                        binding.footerText.text = "Invalid PAN Card"
                        binding.footerText.setTextColor(resources.getColor(R.color.color_F16060))
                        binding.primaryText.visibility = View.VISIBLE
                        // Editing resets confirmed to false, so the next submit starts again with
                        // the method-1 step and its confirmation dialog.
                        binding.primaryText.setOnClickListener {
                          analyticsManager.trackEvent("CTA_PM_EditPan")
                            confirmed = false
                            binding.thirdContainer.visibility = View.VISIBLE
                            binding.secondContainer.visibility = View.GONE                        }
                    }
                    else {
                        // Covers every remaining case, including both flags false or null.
                        binding.footerText.text = "Approval pending"
                        binding.footerText.setTextColor(resources.getColor(R.color.appOrange))
        }

    }
}

    /**
     * -1 means no account is selected, so nothing is sent.
     */
    private fun selectDefaultPayment() {
        if(viewModel.getSelectedIndex() != -1) {
            val request = SelectPaymentRequest()
            request.id = viewModel.getSelectedIndex()
            submitSelectPayment(request)
        }
    }

    /**
     * Posts the chosen account id. On success it returns RESULT_OK and closes, so the caller can
     * reload. On ERROR the activity stays open.
     */
    private fun submitSelectPayment(request: SelectPaymentRequest) {
        viewModel.postPaymentModes(request)
        viewModel.selectPaymentModesLiveData.observe(this){
            it.getContentIfNotHandled()?.let { resource->
                when(resource.status){
                    Resource.Status.SUCCESS -> {
                        binding.progressBar.hideProgressBar()
                        clearNotTouchable()
                        // RESULT_OK is set before finish() so that the caller receives it.
                        setResult(RESULT_OK)
                        val msg = resources.getString(R.string.this_will_be_your_default_account_now)
                        showToast(msg)
                        finish()
                    }
                    Resource.Status.LOADING ->{
                        binding.progressBar.showProgressBar()
                        setNotTouchable()
                    }
                    Resource.Status.ERROR ->{
                        binding.progressBar.hideProgressBar()
                        Toast.makeText(this@PaymentDetailActivity, resource.message, Toast.LENGTH_SHORT).show()
                        clearNotTouchable()
                    }
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        binding.progressBar.hideProgressBar()
                        Toast.makeText(
                            this@PaymentDetailActivity,
                            resource.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        clearNotTouchable()
                        logout()
                    }
                }
            }
        }
    }

    /**
     * Reads the edit text, trims it, and checks the PAN format. The input must be upper case,
     * because lower-case letters fail the pattern. For example, "ABCDE1234F" passes, while
     * "abcde1234f" and "ABCDE1234" fail and get a toast.
     */
    private fun submitPancard() {
        val num = binding.secondEditText.text.toString().trim()
        // PAN format: five letters, four digits, one letter
        val pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}")
        val matcher = pattern.matcher(num)
        if (matcher.matches()) {
            if (!num.isNullOrEmpty()) {
                analyticsManager.trackEvent("CTA_PM_Submit")
                val panCardResponse = PancardResponse()
                panCardResponse.pan = num
                // The request is an update when a PAN is already stored and an add otherwise. The
                // method is 0 once the dialog was confirmed and 1 before that.
                if (viewModel.getPanCard()?.pan != null) {
                    updatePancard(if (confirmed) 0 else 1, panCardResponse)
                } else {
                    addPancard(if (confirmed) 0 else 1, panCardResponse)
                }
            }

        } else {
            // The message contains the text exactly as it was entered.
            val msg = num.toString() + " is Not Matching the Correct Format"
            analyticsManager.trackEvent("E_PM_WrongPan")
            Toast.makeText(this@PaymentDetailActivity, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the name and PAN returned by the first, method-1 step. The dialog cannot be dismissed
     * by back or by an outside tap. Only its buttons close it.
     */
    fun showUpdatePancDialog(parcardResponse: PancardResponse) {
        analyticsManager.trackEvent("SL_CO")
        val dialog = Dialog(this)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_update_pan)
        dialog.setCancelable(false)
        val btnDel: ImageView = dialog.findViewById(R.id.imgDel)
        val btnOk: TextView = dialog.findViewById(R.id.confirm)
        val cancel: TextView = dialog.findViewById(R.id.cancel)
        val name: TextView = dialog.findViewById(R.id.name)
        val pan: TextView = dialog.findViewById(R.id.pan)
        name.text = parcardResponse.name
        pan.text = parcardResponse.pan

        // The close icon, like cancel, dismisses without setting confirmed, so nothing is
        // resubmitted.
        btnDel.setOnClickListener {
            dialog.dismiss()
        }
        cancel.setOnClickListener {
            analyticsManager.trackEvent("CTA_CO_Cancel")
            dialog.dismiss()
        }

        // Confirming sets confirmed before submitting again. This makes submitPancard send method
        // 0 and makes the success handler reload PAN details instead of reopening this dialog.
        btnOk.setOnClickListener {
            analyticsManager.trackEvent("CTA_CO_Confirm")
            confirmed = true
            // The PAN is read again from the edit text, not from the dialog.
            submitPancard()
            dialog.dismiss()
        }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Sends the update and observes the result. The result list must have a first entry, otherwise
     * the non-null cast throws. What happens on success depends on confirmed, as described on that
     * field.
     */
    private fun updatePancard(method: Int, request: PancardResponse) {
        viewModel.updatePanCard(method, request)
        viewModel.panCardUpdateLiveData.observe(this){
            it.getContentIfNotHandled()?.let { resource->
                when(resource.status){
                    Resource.Status.SUCCESS -> {
                        binding.progressBar.hideProgressBar()
                        clearNotTouchable()
                        var updatedResponse = PancardResponse()
                        updatedResponse = (resource.data as BaseResponse).data?.result?.get(0) as PancardResponse
                        if(confirmed)
                            observePancardDetails()
                        else
                            showUpdatePancDialog(updatedResponse)
                    }
                    Resource.Status.LOADING ->{
                        binding.progressBar.showProgressBar()
                        setNotTouchable()
                    }
                    // An update error shows a toast. An add error shows an inline message instead.
                    Resource.Status.ERROR ->{
                        binding.progressBar.hideProgressBar()
                        Toast.makeText(this@PaymentDetailActivity, resource.message, Toast.LENGTH_SHORT).show()
                        clearNotTouchable()
                    }
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        binding.progressBar.hideProgressBar()
                        Toast.makeText(
                            this@PaymentDetailActivity,
                            resource.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        clearNotTouchable()
                        logout()
                    }
                }
            }
        }
    }

    /**
     * Same flow as updatePancard, used when no PAN is stored yet. On ERROR the server's message is
     * shown under the field and the field gets the error border. The TextWatcher in onCreate
     * clears both on the next edit.
     */
    private fun addPancard(method: Int , request: PancardResponse) {


        viewModel.addPanCard(method, request)
        viewModel.panCardAddLiveData.observe(this){
            it.getContentIfNotHandled()?.let { resource->
                when(resource.status){
                    Resource.Status.SUCCESS -> {
                        binding.progressBar.hideProgressBar()
                        clearNotTouchable()
                        var panCardResponse = PancardResponse()
                        panCardResponse =  (resource.data as BaseResponse).data?.result?.get(0) as PancardResponse
                        if(confirmed)
                            observePancardDetails()
                        else
                            showUpdatePancDialog(panCardResponse)
                    }
                    Resource.Status.LOADING ->{
                        binding.progressBar.showProgressBar()
                        setNotTouchable()
                    }
                    // Leaves the user on the entry form with the typed PAN still in place, so it
                    // can be corrected and submitted again.
                    Resource.Status.ERROR ->{
                        binding.progressBar.hideProgressBar()
                        binding.secondaryText.visibility = View.VISIBLE
                        binding.secondaryText.setText(resource.message)
                        analyticsManager.trackEvent("E_PM_WrongPan")
                        binding.secondEditText.background = ContextCompat.getDrawable(this@PaymentDetailActivity, R.drawable.incorrect_code_brorder_bg)
                        clearNotTouchable()
                    }
                    Resource.Status.AUTHENTICATION_FAILURE -> {
                        binding.progressBar.hideProgressBar()
                        Toast.makeText(
                            this@PaymentDetailActivity,
                            resource.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        clearNotTouchable()
                        logout()
                    }
                }
            }
        }

    }
}
