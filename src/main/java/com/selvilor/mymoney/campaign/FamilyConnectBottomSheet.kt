/*
 * Shows a bottom-sheet form that collects a user's family details: a yes/no answer about having
 * children, the children's entries, and an optional expected date. On creation it inflates the
 * layout, binds views, subscribes to two view model streams and then asks the view model for data.
 * The user-detail stream rebuilds the form through restoreFormState, and the save stream dismisses
 * the sheet and moves the host CampaignDetailActivity to its next onboarding step. A child is
 * typed into a fixed entry form (textKidsDOB, spinnerGender, editKidsName), whose open or closed
 * state is tracked by linearKidsEmptyView, and is then copied into inflated rows in
 * linearKidsDetail; submitForm reads those rows plus the open entry form before postFamilyData
 * runs. Every date field shares one nested DatePickerFragment, which writes back through
 * setPickedDate into whichever TextView the textView field currently points at.
 */
package com.selvilor.mymoney.campaign

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.data.Resource
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.KidsInfoResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.profileinfo.FamilyDetailData
import com.selvilor.mymoney.social_profile.ui.FamilyDetailViewModel
import event.Event
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * Reads an Int stored under "campaignId" in its arguments for the campaign analytics events;
 * without arguments those events are skipped. Analytics calls cast the host activity to
 * BaseActivity, so the sheet must be hosted by one.
 */
class FamilyConnectBottomSheet : Hilt_FamilyConnectBottomSheet(),View.OnClickListener {

    companion object {

    }

    /**
     * Target of the next picked date: every caller of showDatePicker assigns it first, and
     * setPickedDate writes to it only once it has been assigned.
     */
    lateinit var textView: TextView
    /**
     * Date of birth field of the fixed entry form; validateKidsForm and submitForm treat a blank
     * value here as a missing child entry.
     */
    private lateinit var textKidsDOB: TextView

    /**
     * Shared state across handlers: the page index holds the yes/no answer as 1 or 0, the family
     * id holds the expecting flag, and the user id holds the expected date in milliseconds. Both
     * submitForm and onFamilyDetailState set these values.
     */
    private val viewModel by viewModels<FamilyDetailViewModel>()
    private lateinit var containerView: View
    private lateinit var scrollView: NestedScrollView
    private lateinit var cross: ImageView
    private lateinit var radioNo: AppCompatRadioButton
    private lateinit var radioYes: AppCompatRadioButton
    private lateinit var radioGroupAreMother: RadioGroup
    /**
     * Holds one inflated dynamic_child_view row per child entry; its child count drives the
     * delete-icon and validation rules.
     */
    private lateinit var linearKidsDetail: LinearLayout
    /**
     * Its visibility stands for whether the entry form is open: VISIBLE means the form's values
     * are part of the submission, GONE means only the rows count.
     */
    private lateinit var linearKidsEmptyView: LinearLayout
    private lateinit var spinnerGender: AppCompatSpinner
    private lateinit var checkAreYouExpecting: AppCompatCheckBox
    private lateinit var textAddChild: TextView
    private lateinit var layoutDynamicNumberOfKids: LinearLayout
    private lateinit var textDeleteChild: ImageView
    private lateinit var editKidsName: EditText
    private lateinit var expecteDate: TextView
    private lateinit var nextView: TextView
    private lateinit var progressBar: ProgressBar
    /**
     * Filled by submitForm on each Next tap; kids is replaced with a new list on each pass, so an
     * earlier failed attempt leaves no entries behind.
     */
    private var familyDetail = FamilyDetailData()

    /**
     * Must run after containerView is inflated. Wires every click and change listener, then forces
     * the children section hidden so it appears only after the yes radio is chosen.
     */
    private fun bindViews() {

        progressBar = containerView.findViewById(R.id.progressBar)
        spinnerGender = containerView.findViewById(R.id.spinnerGender)
        editKidsName = containerView.findViewById(R.id.editKidsName)
        expecteDate = containerView.findViewById(R.id.expected_date)
        linearKidsDetail = containerView.findViewById(R.id.linearKidsDetail)
        textAddChild = containerView.findViewById(R.id.textAddChild)
        radioYes = containerView.findViewById(R.id.btn_yes)
        radioNo = containerView.findViewById(R.id.btn_no)
        radioGroupAreMother = containerView.findViewById(R.id.radioGroupAreMother)
        layoutDynamicNumberOfKids = containerView.findViewById(R.id.layoutDynamicNumberOfKids)
        textKidsDOB = containerView.findViewById(R.id.textKidsDOB)
        textDeleteChild = containerView.findViewById(R.id.textDeleteChild)
        linearKidsEmptyView = containerView.findViewById(R.id.linearKidsEmptyView)

        textDeleteChild.setOnClickListener { this@FamilyConnectBottomSheet.onDeleteChildClick(it) }

        val checkBoxAreYouExpecting: AppCompatCheckBox =
            containerView.findViewById(R.id.checkAreYouExpecting)

        // Checking the box shows and focuses the expected date; unchecking hides the field and
        // clears its text, so re-checking starts from an empty field.
        checkBoxAreYouExpecting.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_Expecting")
                expecteDate.visibility = View.VISIBLE
                expecteDate.requestFocus()
            } else {
                expecteDate.visibility = View.GONE
                expecteDate.text = ""
            }

        }

        textAddChild.setOnClickListener { this@FamilyConnectBottomSheet.onAddChildClick(it) }
        textKidsDOB.setOnClickListener { this@FamilyConnectBottomSheet.onKidsDobClick(it) }

        // Order matters: position 0 maps to Male and 1 to Female in addKidView and submitForm.
        val genderList: MutableList<String> = ArrayList()
        genderList.add("Male")
        genderList.add("Female")

        // Without a context the adapter is null and the spinner stays empty.
        val adapter = context?.let { ArrayAdapter(it, R.layout.item_gender, genderList) }
        spinnerGender.adapter = adapter

        spinnerGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(arg0: AdapterView<*>) {}
            override fun onItemSelected(
                arg0: AdapterView<*>,
                arg1: View?,
                arg2: Int,
                arg3: Long
            ) {
                spinnerGender.setSelection(arg2)

            }
        }

        expecteDate.setOnClickListener { this@FamilyConnectBottomSheet.onExpectedDateClick(it) }
        containerView.findViewById<TextView>(R.id.next).setOnClickListener { this@FamilyConnectBottomSheet.onNextClick(it) }

        // Initial state: rows cleared and every children control hidden until onMotherRadioChanged
        // receives btn_yes.
        textDeleteChild.visibility = View.GONE
        linearKidsDetail.removeAllViews()
        linearKidsDetail.visibility = View.GONE
        linearKidsEmptyView.visibility = View.GONE
        textAddChild.visibility = View.GONE
        layoutDynamicNumberOfKids.visibility = View.GONE

        containerView.findViewById<RadioGroup>(R.id.radioGroupAreMother)
            .setOnCheckedChangeListener { radioGroup, i -> this@FamilyConnectBottomSheet.onMotherRadioChanged(radioGroup, i) }


    }
    /**
     * Handles the entry form's own delete icon. With at least one row it closes the entry form and
     * leaves its fields as they are. When exactly one row remains, that row's delete icon is
     * hidden too, so the last child cannot be removed. With no rows nothing changes and the form
     * stays open.
     */
    private fun onDeleteChildClick(view:View) {

        if(linearKidsDetail.childCount> 0){
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_DeleteChild")
            if (linearKidsDetail.childCount == 1){
                linearKidsDetail.getChildAt(0).findViewById<ImageView>(R.id.textDeleteChild).visibility =
                    View.GONE
                linearKidsEmptyView.visibility = View.GONE
            } else {
                linearKidsEmptyView.visibility = View.GONE
            }
        }

    }
    /**
     * While the entry form is closed, a tap only reopens it because validateKidsForm returns
     * false; once the form is open and filled, a tap copies it into a new row.
     */
    private fun onAddChildClick(view:View){

        //Validation for KidsInfo form
        if (validateKidsForm()){
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_AddChild")
            addKidView()
        }
    }

    private fun onKidsDobClick(view:View){
        // onDateSet writes into whatever textView holds, so it must point at the target
        // field before the picker opens.
        textView = textKidsDOB
        showDatePicker(isShowCurrentOnly = true)
    }

    /**
     * The expected date picker allows only dates from now up to nine months ahead.
     */
    private fun onExpectedDateClick(view:View) {
        textView = this.expecteDate
        showDatePicker(isShowCurrentOnly = false, isShowFutureOnly = true)
    }

    /**
     * postFamilyData runs only after submitForm has validated the form and pushed its values into
     * the view model.
     */
    private fun onNextClick(view: View) {
        if (submitForm()) {
            viewModel.postFamilyData()
        }
    }
    /**
     * Yes reveals the add button, the rows area and the entry form. No removes all rows and hides
     * everything, so switching back to Yes starts with no rows, though the entry form keeps its
     * typed values.
     */
    private fun onMotherRadioChanged(radioGrp: RadioGroup, id: Int) {

        when (id) {
            R.id.btn_yes -> {
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_ChildYes")
                textAddChild.visibility = View.VISIBLE
                linearKidsDetail.visibility = View.VISIBLE
                linearKidsEmptyView.visibility = View.VISIBLE
                layoutDynamicNumberOfKids.visibility = View.VISIBLE
            }
            R.id.btn_no -> {
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_ChildNo")
                linearKidsDetail.removeAllViews()
                linearKidsDetail.visibility = View.GONE
                linearKidsEmptyView.visibility = View.GONE
                textAddChild.visibility = View.GONE
                layoutDynamicNumberOfKids.visibility = View.GONE
            }

        }
    }
    override fun onClick(p0: View?) {
    }

    /**
     * Sends eventName with the campaign id under the key CampaignID; for example, campaign 7 sends
     * the map {CampaignID=7}.
     */
    private fun trackEvent(campaignId: Int, eventName: String) {
        val eventData: HashMap<String, Any> =
            HashMap()
        eventData["CampaignID"] = campaignId

        (activity as BaseActivity).analyticsManager.trackEventWithParams(
            eventName,
            eventData
        )
    }
    /**
     * Declared as a nested class rather than an inner one, so it reaches the sheet only through
     * parentFragment. That works because showDatePicker shows it on childFragmentManager. Its
     * limit flags are read from arguments in onCreateDialog.
     */
    class DatePickerFragment() : DialogFragment(), DatePickerDialog.OnDateSetListener {

        /**
         * Captured when the fragment is created. The year, month and day taken from it give the
         * initial selection, and the same calendar instance is then moved to compute the limits.
         */
        private val calendar = Calendar.getInstance()
        private var year = calendar.get(Calendar.YEAR)
        private var month = calendar.get(Calendar.MONTH)
        private var day = calendar.get(Calendar.DAY_OF_MONTH)
        private var isShowCurrentOnly = false // max date is set to current date if true
        private var isShowFutureOnly =  false  // min date is set to current date if true
        /**
         * Set only through arguments; it selects the sixteen-year limit and the "Expected"
         * analytics event name.
         */
        private var isForParent = false

        @SuppressLint("NewApi")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            // The dialog is built while the flags still hold false; the limits are applied after
            // the arguments are read below.
            val dpd = activity?.let {
                DatePickerDialog(
                    it,
                    android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                    this,
                    year,
                    month,
                    day
                )
            }

            if (arguments != null) {
                isShowCurrentOnly = requireArguments().getBoolean("is_show_current_only", false)
                isShowFutureOnly = requireArguments().getBoolean("is_show_future_only", false)
                isForParent =      requireArguments().getBoolean("is_for_parent", false)

            }
            //to handle corner radius set background to transparent
            dpd?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            //Set max date to today's date for selecting past date only
            if (isShowCurrentOnly) {
                dpd.datePicker.maxDate = calendar.timeInMillis
            }

            //Set min date to today's date for selecting future date only
            if (isShowFutureOnly) {
                dpd.datePicker.minDate = calendar.timeInMillis
                // The shared calendar is moved forward, so the upper bound is nine months from now
                // while the lower bound stays at the moment captured earlier.
                calendar.add(Calendar.MONTH, 9)
                dpd.datePicker.maxDate = calendar.timeInMillis
            }

            //Set max date to 16 years before the current date
            if (isForParent) {

                // Measured from the calendar's current value, which the future-only branch may
                // already have moved forward.
                calendar.add(Calendar.YEAR, -16)
                dpd.datePicker.maxDate = calendar.timeInMillis

            }

            return dpd
        }

        /**
         * DatePicker months are zero-based, so one is added before formatting. The text has no
         * zero padding: day 5 of month index 2 gives "5-3-" followed by the year.
         * parseDateToMillis still reads it, because SimpleDateFormat ignores the count of numeric
         * pattern letters when parsing fields separated by dashes.
         */
        override fun onDateSet(
            view: DatePicker,
            year: Int,
            month: Int,
            dayOfMonth: Int
        ) {

            // Set selected date into text view
            (parentFragment as? FamilyConnectBottomSheet)?.setPickedDate("$dayOfMonth" + "-" + "${month + 1}" + "-" + "$year")

            // The analytics name follows the isForParent argument, matching the pair logged when
            // the picker opened.
            if(isForParent){
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_DateSelectExpected")
            } else {
                (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_DateSelectChild")
            }
        }

    }
    /**
     * Turns picker or formatDate text into epoch milliseconds in the default time zone; empty or
     * unreadable text yields 0L. Each call builds its own SimpleDateFormat, which is not
     * thread-safe to share.
     */
    private fun parseDateToMillis(text: String): Long {

        return try {
            val mSDF = SimpleDateFormat("dd-MM-yyyy")
            val date = mSDF.parse(text)
            val millis = date.time
            millis
        } catch (e: ParseException) {
            println("Exception :$e")
            0L
        }
    }

    /**
     * Inverse of parseDateToMillis, used when restoring saved values: null gives an empty string,
     * otherwise a zero-padded dd-MM-yyyy string in the default time zone.
     */
    private fun formatDate(time: Long?): String {
        time?.let {
            val df = SimpleDateFormat("dd-MM-yyyy")
            return df.format(Date(it))
        }
        return ""
    }

    /**
     * Called from a row's delete icon. It looks for the row whose delete icon is the clicked view
     * and removes it, except when the entry form is closed and only one row exists; in that case
     * the icon is hidden instead, keeping one child. Afterwards, a lone row with the form closed
     * loses its icon, and an open form with no rows hides the form's own delete icon, so one entry
     * stays on screen.
     */
    private fun removeKidView(textKidsDelete: ImageView, view: View) {
        val childCount = linearKidsDetail.childCount
        for (i in 0..childCount) {

            if (linearKidsEmptyView.visibility == View.VISIBLE){
                val deleteIcon = linearKidsDetail.getChildAt(i).findViewById<View>(R.id.textDeleteChild)
                if(deleteIcon == view) {
                    linearKidsDetail.removeViewAt(i)
                    break
                }

            } else if (linearKidsDetail.childCount == 1) {
                textKidsDelete.visibility = View.GONE
            } else {
                val deleteIcon = linearKidsDetail.getChildAt(i).findViewById<View>(R.id.textDeleteChild)
                if(deleteIcon == view) {
                    linearKidsDetail.removeViewAt(i)
                    break
                }
            }

        }
        if (linearKidsEmptyView.visibility == View.GONE){
            if (linearKidsDetail.childCount == 1){
                linearKidsDetail.getChildAt(0).findViewById<ImageView>(R.id.textDeleteChild).visibility = View.GONE
            }
        }
        if (linearKidsEmptyView.visibility == View.VISIBLE){
            if (linearKidsDetail.childCount == 0){
                textDeleteChild.visibility = View.GONE
            }
        }
    }
    /**
     * Row date fields use the same past-only limit as the entry form; the clicked row's TextView
     * becomes the write target.
     */
    private fun showChildDatePicker(view: View) {

        //Assigning childDob to selected
        textView = view as TextView
        showDatePicker(isShowCurrentOnly = true, isShowFutureOnly = false)
    }

    /**
     * Packs the three flags into arguments, logs the picker-open event, and shows the picker on
     * childFragmentManager so that its parentFragment is this sheet.
     */
    private fun showDatePicker(
        isShowCurrentOnly: Boolean,
        isShowFutureOnly: Boolean = false,
        isForParent: Boolean = false
    ) {
        val datePickerFragment =
            DatePickerFragment()
        val args = Bundle()
        args.putBoolean("is_show_current_only", isShowCurrentOnly)
        args.putBoolean("is_show_future_only", isShowFutureOnly)
        args.putBoolean("is_for_parent", isForParent)
        if(isForParent){
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_DatePickerExpected")
        } else {
            (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_DatePickerChild")
        }
        datePickerFragment.arguments = args
        datePickerFragment.show(childFragmentManager, "datePicker")
    }

    /**
     * Receiving end of DatePickerFragment.onDateSet; it does nothing if no target field has been
     * chosen yet.
     */
    private fun setPickedDate(text: String) {
        if (::textView.isInitialized) {
            textView.text = text
        }
    }
    /**
     * Both streams are tied to viewLifecycleOwner, so updates stop once the sheet's view is
     * destroyed.
     */
    private fun observeViewModel() {

        viewModel.getUserDetail().observe(viewLifecycleOwner, Observer { onFamilyDetailState(it) })
        viewModel.getFamilyDetail().observe(viewLifecycleOwner, Observer { onSaveState(it) })
    }

    /**
     * Handles the load state. On SUCCESS it first empties the stored kids list, so repeated
     * successes do not pile up children. It then copies isMother, isExpected and expectedDate into
     * the view model, adds the saved kids only when isMother is 1, and rebuilds the form. LOADING
     * blocks touches on the activity, ERROR unblocks them, and AUTHENTICATION_FAILURE also logs
     * out.
     */
    private fun onFamilyDetailState(res: Event<Any>) {

        // A null result skips every branch below.
        val loginState: Resource<Any>? = res.getContentIfNotHandled() as Resource<Any>?

        loginState?.let {
            when (loginState.status) {

                Resource.Status.SUCCESS -> {
                    progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    viewModel.setKidsInfoList(
                        ArrayList())
                    val response1 = loginState.data as BaseResponse<*>?

                    if (response1?.data?.result != null) {
                        // Only the first entry of result is read and cast to UserDetailResult.
                        val userDetail = (loginState.data as BaseResponse<*>).data!!.result[0] as UserDetailResult

                        viewModel.setPageIndex(userDetail.isMother)
                        viewModel.setFamilyId(userDetail.isExpected)
                        viewModel.setUserId(userDetail.expectedDate)

                        if (viewModel.getPageIndex() == 1) {
                            if (userDetail.kids != null){
                                viewModel.getKidsInfoList()!!.addAll(userDetail.kids!!)
                            }
                        }
                        // Runs after the view model holds the loaded values, because
                        // restoreFormState reads only from the view model.
                        restoreFormState()

                    }

                }
                Resource.Status.LOADING -> {
                    progressBar.showProgressBar()
                    (activity as AppCompatActivity).setNotTouchable()
                }
                Resource.Status.ERROR -> {
                    progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                }

                Resource.Status.AUTHENTICATION_FAILURE ->{
                    progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    (activity as BaseActivity).logout()
                }
            }
        }

    }

    /**
     * Handles the save state. SUCCESS dismisses the sheet and asks the host, which must be a
     * CampaignDetailActivity, for the next onboarding step. LOADING logs SL_FC_Confirm and blocks
     * touches, and the remaining states mirror onFamilyDetailState.
     */
    private fun onSaveState(res: Event<Any>) {


        val saveState: Resource<Any>? = res.getContentIfNotHandled() as Resource<Any>?

        saveState?.let {
            when (saveState.status) {

                Resource.Status.SUCCESS -> {
                    progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    dialog!!.dismiss()
                    (activity as CampaignDetailActivity).showNextOnboardingStep()
                }
                Resource.Status.LOADING -> {
                    arguments?.getInt("campaignId")?.let { trackEvent(it,"SL_FC_Confirm")}
                    progressBar.showProgressBar()
                    (activity as AppCompatActivity).setNotTouchable()
                }
                Resource.Status.ERROR -> {
                    progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                }

                Resource.Status.AUTHENTICATION_FAILURE ->{
                    progressBar.hideProgressBar()
                    (activity as AppCompatActivity).clearNotTouchable()
                    (activity as BaseActivity).logout()
                }
            }
        }

    }
    /**
     * Sets the peek height to the inflated content's full height, so the sheet opens showing the
     * whole form rather than a partial peek.
     */
    private fun onDialogShow(dialog: DialogInterface) {

        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheetBehavior = bottomSheetDialog.behavior
        bottomSheetBehavior.setPeekHeight(containerView.height)

    }

    private fun onCloseClick(view: View) {
        with(dialog!!) {
            dismiss()
        }
    }
    /**
     * Order matters: checking a radio fires onMotherRadioChanged, which shows the rows area for
     * Yes or clears it for No before any rows are added below. Checking checkAreYouExpecting
     * likewise fires its listener, which shows and focuses the date and logs CTA_CI_Expecting.
     */
    private fun restoreFormState() {

        // Restore pageIndex
        if (viewModel.getPageIndex() != null) {
            when (viewModel.getPageIndex()) {
                1 -> radioYes.isChecked = true
                0 -> radioNo.isChecked = true
            }
        }
        // Restore Expected Date
        if (viewModel.getFamilyId() != null && viewModel.getFamilyId() == 1 && viewModel.getUserId() != null){
            expecteDate.text = formatDate(viewModel.getUserId())
            checkAreYouExpecting.isChecked = true
            expecteDate.visibility = View.VISIBLE
        } else {
            expecteDate.visibility = View.GONE
        }
        // Restore Kids Info
        if(viewModel.getKidsInfoList() != null && viewModel.getKidsInfoList()!!.size != 0) {
            val size1 = viewModel.getKidsInfoList()!!.size
            for (i in 0 until size1) {

                // A single saved child gets a row without a delete icon. With several children,
                // any child lacking a birthDay is skipped. A null gender makes addKidView copy the
                // entry form instead of using the saved values.
                if (i == 0 && viewModel.getKidsInfoList()!!.size == 1) {
                    addKidView(viewModel.getKidsInfoList()!![i].gender,
                        formatDate(viewModel.getKidsInfoList()!![i].birthDay),
                        viewModel.getKidsInfoList()!![i].name,false)
                } else {
                    viewModel.getKidsInfoList()!![i].birthDay?.let {
                        addKidView(viewModel.getKidsInfoList()!![i].gender,
                            formatDate(viewModel.getKidsInfoList()!![i].birthDay),
                            viewModel.getKidsInfoList()!![i].name
                        )
                    }

                }

            }
            // The saved rows replace the entry form, so submitForm reads only the rows.
            linearKidsEmptyView.visibility = View.GONE
        } else if (!radioYes.isChecked) {
            textDeleteChild.visibility = View.GONE
            linearKidsDetail.removeAllViews()
            linearKidsDetail.visibility = View.GONE
            linearKidsEmptyView.visibility = View.GONE
            textAddChild.visibility = View.GONE
            layoutDynamicNumberOfKids.visibility = View.GONE

        }

    }
    /**
     * Has three outcomes. An open form with a blank date shows a toast and returns false. A closed
     * form is reopened, the delete icons on the form and on every row are shown, and the result is
     * false. An open, filled form returns true so that onAddChildClick adds a row.
     */
    private fun validateKidsForm():Boolean{

        if (linearKidsEmptyView.visibility == View.VISIBLE) {
            if (textKidsDOB.text.isBlank()) {
                Toast.makeText(
                    activity,
                    resources.getString(
                        R.string.cannot_be_left_blank,
                        resources.getString(R.string.rewards_dob)
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }

        }
        if (linearKidsEmptyView.visibility == View.GONE) {

            linearKidsEmptyView.visibility = View.VISIBLE
            textDeleteChild.visibility = View.VISIBLE
            if(linearKidsDetail.childCount>0) {
                for (i in 0..linearKidsDetail.childCount-1) {
                linearKidsDetail.getChildAt(i).findViewById<ImageView>(R.id.textDeleteChild).visibility =
                    View.VISIBLE
                }
                // With exactly one row, the reopened form's date and gender are reset;
                // editKidsName keeps its text.
                if (linearKidsDetail.childCount == 1){
                    //reset value to default
                    textKidsDOB.text = ""
                    spinnerGender.setSelection(0)
                }
            }

            return false
        }
        if (linearKidsEmptyView.visibility == View.VISIBLE){

            textDeleteChild.visibility = View.VISIBLE

        }

        return true
    }
    /**
     * Inflates one dynamic_child_view row and appends it to linearKidsDetail. With no gender or an
     * empty date, it copies the entry form's date, gender and name into the row and then resets
     * the form; this is how Add child moves a typed entry into the list. Otherwise it fills the
     * row from the given values.
     */
    fun addKidView(kidGender: String? = null, date: String = "", kidName: String? = "", showDeleteIcon: Boolean = true) {

        val inflater = LayoutInflater.from(context)

        val view = inflater.inflate(R.layout.dynamic_child_view, null)
        val textKidsDelete = view.findViewById<ImageView>(R.id.textDeleteChild)
        val editKidsName =  view.findViewById<EditText>(R.id.editKidsName)

        if (showDeleteIcon) {
            textKidsDelete.visibility = View.VISIBLE
        } else {
            textKidsDelete.visibility = View.GONE
        }
        // Each row's delete icon passes itself, so removeKidView can match it to the row it
        // belongs to.
        textKidsDelete.setOnClickListener { this@FamilyConnectBottomSheet.removeKidView(textKidsDelete, it) }

        // Uses the same gender order as the entry spinner, so positions line up when a row is
        // copied.
        val gender_spinner = view.findViewById<Spinner>(R.id.spinnerGender)
        val genderList: MutableList<String> = ArrayList()

        val textKidsDob = view.findViewById<TextView>(R.id.textKidsDOB)


        genderList.add("Male")
        genderList.add("Female")


        val adapter = context?.let { ArrayAdapter(it, R.layout.item_gender, genderList) }
        gender_spinner.adapter = adapter
        gender_spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {}
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                gender_spinner.setSelection(position)
            }
        }

        textKidsDob.setOnClickListener { this@FamilyConnectBottomSheet.showChildDatePicker(it) }

        if (kidGender == null || date.isEmpty()) {
            textKidsDob.text = textKidsDOB.text

            // Copies the entry spinner's position; for example, Female at position 1 stays at 1 in
            // the row.
            gender_spinner.setSelection(this.spinnerGender.selectedItemPosition)
            editKidsName.setText(this.editKidsName.text)

            // Reset values to default
            spinnerGender.setSelection(0)
            textKidsDOB.text = ""
            this.editKidsName.setText("")


        } else {
                textKidsDob.text = date
                // Any gender other than exactly "Male", including "Female" or any other text,
                // selects position 1.
                if (kidGender == "Male") {
                    gender_spinner.setSelection(0)
                } else {
                    gender_spinner.setSelection(1)
                }
                // A null or empty name leaves the row's name field as it was inflated.
                if (!kidName.isNullOrEmpty()){
                    editKidsName.setText(kidName)
                }
            }
        linearKidsDetail.addView(view)
    }
    /**
     * Validates and collects the form, writing each value into both familyDetail and the view
     * model. Returns false with a toast when no radio is chosen, when expecting is checked without
     * a date, or when a required child date is blank. These returns can come after earlier values
     * have already been written.
     */
    fun submitForm(): Boolean {
        if (radioGroupAreMother.checkedRadioButtonId == R.id.btn_yes) {
            familyDetail.isMother = 1
            viewModel.setPageIndex(1)

        } else if (radioGroupAreMother.checkedRadioButtonId == R.id.btn_no) {
            familyDetail.isMother = 0
            viewModel.setPageIndex(0)
        } else {

            Toast.makeText(
                activity,
                resources.getString(R.string.provide_family_detail),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }

        if (checkAreYouExpecting.isChecked) {

            if (expecteDate.text == null ||  expecteDate.text.isEmpty()) {

                Toast.makeText(
                    activity,
                    resources.getString(
                        R.string.cannot_be_left_blank,
                        resources.getString(R.string.rewards_expected_date)
                    ),
                    Toast.LENGTH_SHORT
                ).show()


                return false
            } else{

                familyDetail.isExpected = 1
                // The expected date is stored as epoch milliseconds; unreadable text gives 0.
                familyDetail.expectedDate = parseDateToMillis(expecteDate.text.toString())

                viewModel.setFamilyId(1)
                viewModel.setUserId(parseDateToMillis(expecteDate.text.toString()))
            }


        } else {
            // When not expecting, the flag and the date are reset to 0 in both places.
            familyDetail.isExpected = 0
            familyDetail.expectedDate = 0

            viewModel.setFamilyId(0)
            viewModel.setUserId(0)
        }
        if (radioGroupAreMother.checkedRadioButtonId == R.id.btn_yes) {

            if (linearKidsDetail.childCount > 0) {

                familyDetail.kids = ArrayList()
                // Rows are read first, in display order. Gender comes from the spinner position (0
                // is Male, any other is Female), and an empty row date becomes 0 milliseconds.
                for (i in 0 until linearKidsDetail.childCount) {
                    val kidsInfo = KidsInfoResponse()

                    if (linearKidsDetail.getChildAt(i) !=null) {
                        kidsInfo.gender = if (linearKidsDetail.getChildAt(i)
                            .findViewById<Spinner>(R.id.spinnerGender).selectedItemPosition == 0
                        ) "Male" else "Female"

                        kidsInfo.birthDay = parseDateToMillis(
                            linearKidsDetail.getChildAt(i)
                                .findViewById<TextView>(R.id.textKidsDOB).text.toString()
                        )

                        kidsInfo.name = linearKidsDetail.getChildAt(i)
                            .findViewById<EditText>(R.id.editKidsName).text.toString()

                        familyDetail.kids!!.add(kidsInfo)

                    }
                }
                // An open entry form is appended as the last child and must have a date.
                if (linearKidsEmptyView.visibility == View.VISIBLE) {

                    if (textKidsDOB.text == null || textKidsDOB.text.isEmpty()) {
                        Toast.makeText(
                            activity,
                            resources.getString(
                                R.string.cannot_be_left_blank,
                                resources.getString(R.string.rewards_number_of_kids)
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                        return false
                    }
                    val lastChildItem = KidsInfoResponse()
                    lastChildItem.gender = if (spinnerGender.selectedItemPosition == 0) "Male" else "Female"
                    lastChildItem.birthDay = parseDateToMillis(textKidsDOB.text.toString())
                    lastChildItem.name = editKidsName.text.toString()
                    familyDetail.kids!!.add(lastChildItem)

                }
            } else {
                // With no rows, the entry form is the only source of a child and must have a date.
                if (textKidsDOB.text == null || textKidsDOB.text.isEmpty()) {
                    Toast.makeText(
                        activity,
                        resources.getString(
                            R.string.cannot_be_left_blank,
                            resources.getString(R.string.rewards_number_of_kids)
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }
                // This condition will execute when in kids view only one item is.
                familyDetail.kids = ArrayList()
                val kidsInfo = KidsInfoResponse()
                kidsInfo.gender = if (spinnerGender.selectedItemPosition == 0) "Male" else "Female"
                kidsInfo.birthDay = parseDateToMillis(textKidsDOB.text.toString())
                kidsInfo.name = editKidsName.text.toString()
                familyDetail.kids!!.add(kidsInfo)


            }
            // The same list instance is handed to the view model through the cast.
            viewModel.setKidsInfoList(familyDetail.kids as ArrayList<KidsInfoResponse>)

        } else {

            // A No answer clears the kids in both places.
            familyDetail.kids = ArrayList()
            viewModel.setKidsInfoList(ArrayList())

        }

        return true
    }

    /**
     * Order matters: views are bound before the observers attach, because the handlers touch bound
     * views, and getRewardsData is called only after the observers are registered.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        containerView = inflater.inflate(R.layout.bottomsheet_family, container, false)

        // The show listener sets the peek height once the sheet is displayed.
        dialog?.setOnShowListener { this.onDialogShow(it) }
        // Logs opening with SL_FC; when arguments exist without campaignId, Bundle.getInt returns
        // 0 and the event is still sent with 0.
        arguments?.getInt("campaignId")?.let { trackEvent(it,"SL_FC")}

        // Bound here as a field as well; bindViews attaches its change listener through a separate
        // local lookup of the same id.
        checkAreYouExpecting = containerView.findViewById(R.id.checkAreYouExpecting)
        nextView = containerView.findViewById(R.id.next)
        scrollView = containerView.findViewById(R.id.scrollView)
        cross = containerView.findViewById(R.id.cross)

        bindViews()
        observeViewModel()
        viewModel.getRewardsData()

        cross.setOnClickListener { this@FamilyConnectBottomSheet.onCloseClick(it) }

        return containerView
    }

    /**
     * Logs SL_FC_Close on every dismissal, including the one after a successful save.
     */
    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)
        arguments?.getInt("campaignId")?.let { trackEvent(it,"SL_FC_Close")}

    }
    override fun onStart() {
        super.onStart()

        //Remove the white background and corner here
        (view?.parent as View)
            .setBackgroundColor(Color.TRANSPARENT)

    }

    /**
     * Supplies the style used for the bottom sheet dialog.
     */
    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }
}
