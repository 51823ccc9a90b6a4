/*
 * Drives a family-details form: a yes/no choice about having children, an optional expected date,
 * and a list of children, each with a gender, a birth date and a name. A static entry form inside
 * linearKidsEmptyView collects one child. "Add child" copies that form into a newly inflated row
 * in linearKidsDetail and then clears it. Saved data arrives through getUserDetail and is rebuilt
 * by restoreFormState. On Next, submitForm validates the form and writes its values into the view
 * model, postFamilyData is called, and getFamilyDetail results decide where to go. Dates move as
 * "day-month-year" text through a "date_set" fragment result and are stored as milliseconds.
 */
package com.selvilor.mymoney.social_profile.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.data.Resource
import app.navigation2.clearNotTouchable
import app.navigation2.hideProgressBar
import app.navigation2.navigateIfCurrentDestination
import app.navigation2.setNotTouchable
import app.navigation2.showProgressBar
import com.selvilor.mymoney.R
import com.selvilor.mymoney.base.BaseActivity
import com.selvilor.mymoney.network.BaseResponse
import com.selvilor.mymoney.network.auth.KidsInfoResponse
import com.selvilor.mymoney.network.auth.UserDetailResult
import com.selvilor.mymoney.network.auth.profileinfo.FamilyDetailData
import com.selvilor.mymoney.profiledetail.ProfileDetailActivity
import profile.ProfileNavigation
import profile.di2.FamilyFragmentArgs
import logging.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Setup runs in onCreateView: it binds views, wires listeners, observes the view model and then
 * calls getRewardsData. After that, everything is driven by clicks or by LiveData updates.
 */
class FamilyFragment : Hilt_FamilyFragment() {

  /**
   * Holds the page index, family id, user id and kids list. submitForm writes them and
   * restoreFormState reads them back as the has-children flag (1 yes, 0 no), the expecting flag
   * and the expected date in milliseconds.
   */
  private val viewModel: FamilyDetailViewModel by viewModels()
  /**
   * Navigation arguments. Only its from value is read, and only when the arguments bundle contains
   * a "from" key.
   */
  private val sharedViewModel: FamilyFragmentArgs by navArgs()
  private lateinit var containerView: View
  private lateinit var scrollView: NestedScrollView
  private lateinit var progressBar: ProgressBar
  private lateinit var spinnerGender: AppCompatSpinner
  private lateinit var layoutDynamicNumberOfKids:LinearLayout
  /**
   * Set from the "from" argument. The value "profile" relabels Next as Save, and a successful save
   * then goes back instead of navigating forward. It stays null when the argument is absent, and
   * null compares unequal to "profile".
   */
  private var origin: String? = null
  /**
   * Request object filled in by submitForm. It is reused across submits, so values from an earlier
   * attempt remain until they are overwritten.
   */
  private var familyDetail = FamilyDetailData()
  /**
   * Expected-date field. It is shown while checkAreYouExpecting is checked and emptied when the
   * box is unchecked.
   */
  private lateinit var expecteDate: TextView
  /**
   * Delete icon of the static entry form. Each inflated row has its own icon with the same id,
   * looked up inside that row.
   */
  private lateinit var textDeleteChild: ImageView
  private lateinit var editKidsName: EditText
  private lateinit var radioGroupAreMother: RadioGroup
  private lateinit var radioYes: AppCompatRadioButton
  private lateinit var radioNo: AppCompatRadioButton
  /**
   * Container of inflated dynamic_child_view rows. Each row's spinnerGender, textKidsDOB,
   * editKidsName and textDeleteChild are found by id within that row.
   */
  private lateinit var linearKidsDetail:LinearLayout
  /**
   * Wraps the static entry form, and its visibility works as a mode flag. VISIBLE means the form
   * holds a child that still counts on add or submit. GONE means only the rows count.
   */
  private lateinit var linearKidsEmptyView:LinearLayout
  private lateinit var checkAreYouExpecting: AppCompatCheckBox
  private lateinit var toolbar: View
  private lateinit var textAddChild: TextView
  private lateinit var nextBtn: TextView

  /**
   * Registered as a property initializer, so it exists before the fragment is created, as
   * registerForActivityResult requires.
   */
  private val activityLauncher =
    registerForActivityResult(
      ActivityResultContracts.StartActivityForResult()
    ) {
      onLauncherResult(it)
    }

  /**
   * Only RESULT_OK moves on to nextAction. Any exception thrown while navigating is logged and
   * swallowed.
   */
  private fun onLauncherResult(result: ActivityResult) {
    try {
      if (result.resultCode == Activity.RESULT_OK) {
        navigateIfCurrentDestination(this, ProfileNavigation.nextAction())
      }
    } catch (e: Exception) {
      Logger.d(e)
    }

  }


  // Date field that receives the date picked in DatePickerFragment
  lateinit var textView: TextView
  /**
   * The form's date of birth field; addChildView copies it into a new row and clears it.
   */
  private lateinit var textKidsDOB: TextView

  /**
   * The entry form's delete icon hides the form rather than removing a row. With exactly one row
   * left, that row's icon is also hidden, so at least one child stays listed. With no rows, the
   * tap does nothing.
   */
  private fun onFirstChildDeleteClick(view: View) {
    if (linearKidsDetail.childCount > 0) {
      (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_DeleteChild")
      if (linearKidsDetail.childCount == 1) {
        linearKidsDetail.getChildAt(0).findViewById<ImageView>(R.id.textDeleteChild).visibility = View.GONE
        linearKidsEmptyView.visibility= View.GONE
      }else{
        linearKidsEmptyView.visibility= View.GONE
      }
    }
  }

  /**
   * Removes the row whose delete icon is the clicked view, matching by view identity. If the form
   * is hidden and only one row exists, the row is kept and its icon is hidden instead. The checks
   * after the loop keep the last child undeletable: a single row loses its icon while the form is
   * hidden, and the form loses its icon when it is shown with no rows.
   */
  private fun onChildDeleteClick(textDelete: ImageView, view: View) {
    val n = linearKidsDetail.childCount
    for (i in 0..n) {
      if(linearKidsEmptyView.visibility == View.VISIBLE){
        val view1: View = linearKidsDetail.getChildAt(i)
        val textDelete2 = view1.findViewById<ImageView>(R.id.textDeleteChild)
        if (textDelete2 == view) {
          linearKidsDetail.removeViewAt(i)
          break
        }
      }else {
        if (linearKidsDetail.childCount == 1) {
          textDelete.visibility = View.GONE
        } else if (linearKidsDetail.getChildAt(i).findViewById<ImageView>(R.id.textDeleteChild) == view) {
          linearKidsDetail.removeViewAt(i)
          break
        }
      }
    }
    if (linearKidsEmptyView.visibility == View.GONE && linearKidsDetail.childCount == 1) {
      linearKidsDetail.getChildAt(0).findViewById<ImageView>(R.id.textDeleteChild).visibility = View.GONE
    }
    else if (linearKidsEmptyView.visibility == View.VISIBLE && linearKidsDetail.childCount == 0){
      textDeleteChild.visibility = View.GONE
    }
  }

  /**
   * The clicked row's birth-date TextView becomes the target for the picked date, and the picker
   * is capped at today.
   */
  private fun onChildDobClick(view: View) {
    textView = view as TextView
    showDatePicker(true)
  }

  /**
   * Must run after checkAreYouExpecting and nextBtn are assigned in onCreateView, because it
   * attaches listeners to both.
   */
  private fun bindViews() {

    toolbar = containerView.findViewById(R.id.toolbar)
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

    textDeleteChild.setOnClickListener {
      onFirstChildDeleteClick(it)
    }

    // Unchecking also empties the text, so a later re-check starts blank, and submitForm rejects a
    // blank date until one is picked.
    checkAreYouExpecting.setOnCheckedChangeListener { _, isChecked ->
      if (isChecked) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_Expecting")
        expecteDate.visibility = View.VISIBLE
        expecteDate.requestFocus()
      } else {
        expecteDate.visibility = View.GONE
        expecteDate.text = ""
      }
    }

    textAddChild.setOnClickListener {
      onAddChildClick(it)
    }

    textKidsDOB.setOnClickListener {
      onKidsDobClick(it)
    }


    // Spinner Drop down elements
    val genderOptions: MutableList<String> = ArrayList()
    // Position 0 is "Male" and position 1 is "Female". submitForm and addChildView depend on this
    // order when mapping positions to gender strings.
    genderOptions.add("Male")
    genderOptions.add("Female")

    // Creating adapter for spinner
    val firstChildSpinnerAdapter =
      context?.let { ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, genderOptions) }

    spinnerGender.adapter = firstChildSpinnerAdapter
    spinnerGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        adapter: AdapterView<*>, view: View?, i: Int,
        l: Long
      ) {
        spinnerGender.setSelection(i)
      }

      override fun onNothingSelected(arg0: AdapterView<*>) {}
    }

    expecteDate.setOnClickListener {
      onExpectedDateClick(it)
    }

    nextBtn.setOnClickListener {
      onNextClick(it)
    }

    // This listener also fires when restoreFormState checks a button in code.
    radioGroupAreMother.setOnCheckedChangeListener { group, id ->
      onMotherChoiceChanged(group, id)
    }

  }


  /**
   * Sets the expected-date field as the target, with the picker limited to today through nine
   * months ahead.
   */
  private fun onExpectedDateClick(view: View) {
    textView = expecteDate
    showDatePicker(false, true)
  }

  /**
   * The form is posted only when valid. By then, submitForm has already stored its values in the
   * view model.
   */
  private fun onNextClick(view: View) {
    if (submitForm()) {
      viewModel.postFamilyData()
    }
  }

  private fun onMotherChoiceChanged(group: RadioGroup?, id: Int) {
    when (id) {
      // Yes reveals the children section with the entry form open.
      R.id.btn_yes -> {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_ChildYes")
        textAddChild.visibility=View.VISIBLE
        linearKidsDetail.visibility = View.VISIBLE
        linearKidsEmptyView.visibility = View.VISIBLE
        layoutDynamicNumberOfKids.visibility = View.VISIBLE
      }

      R.id.btn_no -> {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_ChildNo")
        // No deletes every inflated row, so switching back to Yes starts from an empty list.
        linearKidsDetail.removeAllViews()
        linearKidsDetail.visibility = View.GONE
        linearKidsEmptyView.visibility = View.GONE
        textAddChild.visibility=View.GONE
        layoutDynamicNumberOfKids.visibility = View.GONE
      }

    }
  }

  /**
   * While the entry form is hidden, validateKids only opens it and returns false. A row is added
   * only when the form is already visible and has a birth date.
   */
  private fun onAddChildClick(view: View) {
    if (validateKids()) {
      (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_AddChild")
      addChildView()
    }
  }

  /**
   * Targets the entry form's birth date and caps the picker at today.
   */
  private fun onKidsDobClick(view: View) {
    textView = textKidsDOB
    showDatePicker(true)
  }


  /**
   * Skip moves on without posting anything.
   */
  private fun onSkipClick(view: View) {
    (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_Skip")
    navigateIfCurrentDestination(this, ProfileNavigation.nextAction())
  }

  private fun onBackClick(view: View) {
    activity?.onBackPressed()
  }

  /**
   * The caller must set textView first, because the picked date returns through the "date_set"
   * listener registered in onCreateView. isForParent also selects which analytics event is logged.
   */
  fun showDatePicker(
    isShowCurrentOnly: Boolean,
    isShowFutureOnly: Boolean = false,
    isForParent: Boolean = false
  ) {
    val datePickerFragment = DatePickerFragment()
    val bundle = Bundle()
    bundle.putBoolean("is_show_current_only", isShowCurrentOnly)
    bundle.putBoolean("is_show_future_only", isShowFutureOnly)
    bundle.putBoolean("is_for_parent", isForParent)
    if (isForParent) {
      (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_DatePickerExpected")
    } else {
      (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_DatePickerChild")
    }
    datePickerFragment.arguments = bundle
    datePickerFragment.show(requireActivity().supportFragmentManager, "datePicker")
  }


  /**
   * Sends the picked date back to FamilyFragment, which writes it into FamilyFragment.textView, so
   * that field must be set before show() is called.
   */
  class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Limit flags, read from the arguments in onCreateDialog.
     */
    private var showCurrentOnly = false
    private var showFutureOnly = false
    private var forParent = false
    /**
     * onCreateDialog shifts this calendar in place while applying limits, so each later limit
     * builds on the earlier shifts.
     */
    private val c = Calendar.getInstance()
    /**
     * The dialog opens on the date at which this fragment was constructed.
     */
    private var year = c[Calendar.YEAR]
    private var month = c[Calendar.MONTH]
    private var day = c[Calendar.DAY_OF_MONTH]

    /**
     * Arguments are read after the dialog is built but before any limit is applied. For the
     * expected date, minDate is now, then c moves nine months ahead to give maxDate. forParent
     * moves c back sixteen years, on top of those nine months if showFutureOnly was also set, and
     * the result becomes maxDate.
     */
    @SuppressLint("NewApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val datePickerDialog = activity?.let {
        DatePickerDialog(
          it, android.R.style.Theme_Holo_Light_Dialog_NoActionBar, this,
          year, month, day
        )
      }
      if (arguments != null) {
        showCurrentOnly = requireArguments().getBoolean("is_show_current_only", false)
        showFutureOnly = requireArguments().getBoolean("is_show_future_only", false)
        forParent = requireArguments().getBoolean("is_for_parent", false)
      }
      val window = datePickerDialog?.window!!
      window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      if (showCurrentOnly) {
        datePickerDialog.datePicker.maxDate = c.timeInMillis
      }
      if (showFutureOnly) {
        datePickerDialog.datePicker.minDate = c.timeInMillis
        c.add(Calendar.MONTH, 9)
        datePickerDialog.datePicker.maxDate = c.timeInMillis
      }
      if (forParent) {
        c.add(Calendar.YEAR, -16)
        datePickerDialog.datePicker.maxDate = c.timeInMillis
      }
      return datePickerDialog
    }

    /**
     * The picker's month is zero-based, hence the +1. Values are not zero-padded: day 5 of month
     * index 2 becomes "5-3-" plus the year, which parseDateToMillis still reads because the fields
     * are separated. The result goes to the manager the dialog was shown on, which is the
     * activity's, where FamilyFragment listens.
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
      val result = Bundle()
      result.putString("date", "$dayOfMonth-${monthOfYear + 1}-$year")
      parentFragmentManager.setFragmentResult("date_set", result)
      if (forParent) {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_DateSelectExpected")
      }else{
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_DateSelectChild")
      }
    }
  }

  private fun observeViewModel() {
    // Each update's content is a Resource, and the handlers ignore null content.
    viewModel.getUserDetail().observe(viewLifecycleOwner) {
      handleSaveState(it.content)
    }

    viewModel.getFamilyDetail().observe(viewLifecycleOwner) {
      handleNextState(it.content)
    }



  }

  /**
   * LOADING shows the progress bar and blocks touches, and the other three handled statuses undo
   * both. SUCCESS resets the kids list, takes the first result entry, stores isMother, isExpected
   * and expectedDate through setPageIndex, setFamilyId and setUserId, copies kids only when
   * isMother is 1, then rebuilds the form. AUTHENTICATION_FAILURE also logs out.
   */
  private fun handleSaveState(resource: Resource<BaseResponse<UserDetailResult>>?) {
    if (resource == null)
      return
    when (resource.status) {
      Resource.Status.LOADING -> {
        showProgressBar(progressBar)
        setNotTouchable(activity as AppCompatActivity)
      }
      Resource.Status.SUCCESS -> {
        hideProgressBar(progressBar)
        clearNotTouchable(activity as AppCompatActivity)
        viewModel.setKidsInfoList(arrayListOf())
        if (resource.data?.data?.result != null) {
          var user = resource.data.data.result[0]
          viewModel.setPageIndex(user.isMother)
          viewModel.setFamilyId(user.isExpected)
          viewModel.setUserId(user.expectedDate)
          if (viewModel.getPageIndex() == 1) {
            user.kids?.let { viewModel.getKidsInfoList()!!.addAll(it) }
          }
          restoreFormState()

        }
      }
      Resource.Status.ERROR -> {
        hideProgressBar(progressBar)
        clearNotTouchable(activity as AppCompatActivity)
      }

      Resource.Status.AUTHENTICATION_FAILURE ->{
        hideProgressBar(progressBar)
        clearNotTouchable(activity as AppCompatActivity)
        (activity as BaseActivity).logout()
      }
    }
  }

  /**
   * Checking a button fires onMotherChoiceChanged, and for Yes that reopens the entry form. When
   * the page index is null, neither button is checked.
   */
  private fun restoreFormState() {
    if(viewModel.getPageIndex()!=null && viewModel.getPageIndex() == 1) {
      radioYes.isChecked = true
    }else if (viewModel.getPageIndex() != null && viewModel.getPageIndex() == 0) {
      radioNo.isChecked = true
    }

    // The date is shown only when the family id is 1 and a date exists. formatDate renders
    // "dd-MM-yyyy", which parseDateToMillis reads back.
    if (viewModel.getFamilyId() != null && viewModel.getFamilyId() == 1 && viewModel.getUserId() != null) {
      expecteDate.text =  formatDate(viewModel.getUserId())
      checkAreYouExpecting.isChecked = true
      expecteDate.visibility = View.VISIBLE
    } else {
      expecteDate.visibility = View.GONE
    }

    if (viewModel.getKidsInfoList() != null && viewModel.getKidsInfoList()!!.isNotEmpty()) {
      val kidsInfo = viewModel.getKidsInfoList()
      val s = kidsInfo!!.size
      for (d in 0 until s) {
        // A single saved kid gets no delete icon, so it cannot be removed. Among several kids,
        // those with a null birthDay are skipped and the rest get icons.
        if (d == 0 && kidsInfo.size == 1) {
          val date = formatDate(kidsInfo[d].birthDay)
          addChildView(kidsInfo[d].gender, date, kidsInfo[d].name, false)
        } else {
          if (kidsInfo.get(d).birthDay != null) {
            val date = formatDate(kidsInfo.get(d).birthDay)
            addChildView(kidsInfo[d].gender, date, kidsInfo[d].name)
          }
        }

      }
      // Closes the entry form that the Yes listener opened, so only the restored rows show.
      linearKidsEmptyView.visibility=View.GONE

    }else{
      // With no kids, the whole section is hidden, including the parts opened by checking Yes.
      textDeleteChild.visibility=View.GONE
      linearKidsDetail.removeAllViews()
      linearKidsDetail.visibility = View.GONE
      linearKidsEmptyView.visibility = View.GONE
      textAddChild.visibility=View.GONE
      layoutDynamicNumberOfKids.visibility=View.GONE
    }
  }

  /**
   * LOADING also logs "CTA_CI_Next". On SUCCESS, a responseCode of 206 first shows the response's
   * message. Then an origin of "profile" casts the activity to ProfileDetailActivity and presses
   * back, while any other origin, null included, navigates to nextAction.
   */
  private fun handleNextState(resource: Resource<BaseResponse<FamilyDetailData>>?) {
    if (resource == null)
      return
    when (resource.status) {
      Resource.Status.LOADING -> {
        (activity as BaseActivity).analyticsManager.trackEvent("CTA_CI_Next")
        showProgressBar(progressBar)
        setNotTouchable(activity as AppCompatActivity)
      }
      Resource.Status.SUCCESS -> {
        if(resource.responseCode==206){
          showToast(resource.data?.data?.msg)
       }
        hideProgressBar(progressBar)
        clearNotTouchable(activity as AppCompatActivity)
        if (origin.equals("profile"))
          (activity as ProfileDetailActivity).onBackPressed()
        else
          navigateIfCurrentDestination(this, ProfileNavigation.nextAction())

      }
      Resource.Status.ERROR -> {
        hideProgressBar(progressBar)
        clearNotTouchable(activity as AppCompatActivity)

      }

      Resource.Status.AUTHENTICATION_FAILURE ->{
        hideProgressBar(progressBar)
        clearNotTouchable(activity as AppCompatActivity)
        (activity as BaseActivity).logout()
      }
    }
  }


  private fun validateKids(): Boolean {
    // If the form is visible with a blank birth date, a toast is shown and nothing is added.
    if (linearKidsEmptyView.visibility == View.VISIBLE) {
      if (textKidsDOB.text.isBlank()) {
        Toast.makeText(activity,
          resources.getString(
            R.string.cannot_be_left_blank,
            resources.getString(R.string.rewards_dob)
          ), Toast.LENGTH_SHORT
        ).show()
        return false
      }
    }

    // If the form is hidden, this call only opens it and shows delete icons on every row,
    // returning false so no row is added yet. With exactly one row, the form is reset to a blank
    // date and Male.
    if (linearKidsEmptyView.visibility == View.GONE) {
      linearKidsEmptyView.visibility = View.VISIBLE
      textDeleteChild.visibility = View.VISIBLE
      if (linearKidsDetail.childCount > 0) {
        for (i in 0..linearKidsDetail.childCount - 1) {
          linearKidsDetail.getChildAt(i).findViewById<ImageView>(R.id.textDeleteChild).visibility = View.VISIBLE
        }
        if (linearKidsDetail.childCount == 1) {
          textKidsDOB.text = ""
          spinnerGender.setSelection(0)
        }
      }

       return false

    }
    // If the form is visible with a date, its icon is shown, and returning true lets addChildView
    // move the form's values into a new row.
    if (linearKidsEmptyView.visibility == View.VISIBLE) {
      textDeleteChild.visibility = View.VISIBLE
    }
    return true
  }


  /**
   * Inflates one row and wires its delete icon, gender spinner and birth date. With a non-null
   * gender and a non-empty date (the restore path), the row is filled from the arguments: "Male"
   * selects 0, any other string selects 1, and a non-empty name is set. Otherwise the row copies
   * the entry form, and the form is reset for the next child. The row is appended last.
   */
  fun addChildView(
    gender: String? = null,
    date: String = "",
    name: String? = "",
    showDelete: Boolean = true
  ) {
    val layout = LayoutInflater.from(context).inflate(R.layout.dynamic_child_view, null)

    val textDeleteChild = layout.findViewById<ImageView>(R.id.textDeleteChild)
    var editKidsName = layout.findViewById<EditText>(R.id.editKidsName)
    textDeleteChild.visibility = if (showDelete) View.VISIBLE else View.GONE
    textDeleteChild.setOnClickListener {
      onChildDeleteClick(textDeleteChild,view = it)
    }

    val childSpinnerGender = layout.findViewById<Spinner>(R.id.spinnerGender)
    var textKidsDOB = layout.findViewById<TextView>(R.id.textKidsDOB)
    // Spinner Drop down elements
    val genderOptions: MutableList<String> = ArrayList()
    genderOptions.add("Male")
    genderOptions.add("Female")

    // Creating adapter for spinner
    val firstChildSpinnerAdapter = context?.let {
      ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, genderOptions)
    }

    childSpinnerGender.adapter = firstChildSpinnerAdapter
    childSpinnerGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        adapter: AdapterView<*>, view: View?, i: Int,
        l: Long
      ) {
        childSpinnerGender.setSelection(i)
      }

      override fun onNothingSelected(arg0: AdapterView<*>) {}
    }

    textKidsDOB.setOnClickListener {
      onChildDobClick(it)
    }
    if (gender != null && date.isNotEmpty()) {
      textKidsDOB.text = date
      if (gender == "Male") {
        childSpinnerGender.setSelection(0)
      } else {
        childSpinnerGender.setSelection(1)
      }
      if (!name.isNullOrEmpty()) {
        editKidsName.setText(name)
      }

    } else {
      // The copy happens before the reset, so the row keeps the form's values.
      textKidsDOB.text = this.textKidsDOB.text
      childSpinnerGender.setSelection(spinnerGender.selectedItemPosition)
      editKidsName.setText(this.editKidsName.text)
      spinnerGender.setSelection(0)
      this.textKidsDOB.text = ""
      this.editKidsName.setText("")
    }
    linearKidsDetail.addView(layout)
  }

  /**
   * Values go into familyDetail and the view model step by step. If validation fails partway, the
   * mother and expected choices are already stored. A checked expecting box needs a date,
   * converted to milliseconds. An unchecked box stores 0 and 0L.
   */
  fun submitForm(): Boolean {

    if (radioGroupAreMother.checkedRadioButtonId == R.id.btn_yes) {
      familyDetail.isMother = 1
      viewModel.setPageIndex(1)
    }else if(radioGroupAreMother.checkedRadioButtonId == R.id.btn_no){
      familyDetail.isMother = 0
      viewModel.setPageIndex(0)
    }

    if (checkAreYouExpecting.isChecked) {
      if (expecteDate.text.isNullOrEmpty()) {
        Toast.makeText(activity,
          resources.getString(
            R.string.cannot_be_left_blank,
            resources.getString(R.string.rewards_expected_date)
          ), Toast.LENGTH_SHORT
        ).show()
        return false
      } else {
        familyDetail.isExpected = 1
        familyDetail.expectedDate = parseDateToMillis(expecteDate.text.toString())
        viewModel.setFamilyId(1)
        viewModel.setUserId(parseDateToMillis(expecteDate.text.toString()))
      }
    }else{
        familyDetail.isExpected = 0
        familyDetail.expectedDate = 0L
        viewModel.setFamilyId(0)
        viewModel.setUserId(0L)
    }

    // On Yes, each row becomes a KidsInfoResponse in row order. A visible entry form must have a
    // date and is appended last. With no rows, the form alone is required and becomes the list. On
    // No or no choice, the list is emptied.
    if (radioGroupAreMother.checkedRadioButtonId == R.id.btn_yes) {
      if (linearKidsDetail.childCount > 0) {
        val kids = ArrayList<KidsInfoResponse>()
        val s = linearKidsDetail.childCount
        for (i in 0..s) {
          val data = KidsInfoResponse()
          // getChildAt returns null past the last row, and this check skips that position.
          if (linearKidsDetail.getChildAt(i) != null) {
            val v: View = linearKidsDetail.getChildAt(i)
            data.gender =
              if (v.findViewById<Spinner>(R.id.spinnerGender).selectedItemPosition == 0) "Male" else "Female"
            data.birthDay =
              parseDateToMillis(v.findViewById<TextView>(R.id.textKidsDOB).text.toString())
            data.name =
              v.findViewById<EditText>(R.id.editKidsName).text.toString()
            kids.add(data)
          }
        }
        familyDetail.kids = kids

        if (linearKidsEmptyView.visibility == View.VISIBLE) {
          if (textKidsDOB.text.isNullOrEmpty()) {
            Toast.makeText(activity,
              resources.getString(
                R.string.cannot_be_left_blank,
                resources.getString(R.string.rewards_number_of_kids)
              ), Toast.LENGTH_SHORT
            ).show()
            return false
          } else {
            val kidsInfo = KidsInfoResponse()
            kidsInfo.gender =
              if (spinnerGender.selectedItemPosition == 0) "Male" else "Female"
            kidsInfo.birthDay =
              parseDateToMillis(textKidsDOB.text.toString())
            kidsInfo.name = editKidsName.text.toString()
            (familyDetail.kids!! as ArrayList<KidsInfoResponse>).add(kidsInfo)

          }
        }
      }else{
        if (textKidsDOB.text.isNullOrEmpty()) {
          Toast.makeText(activity,
            resources.getString(
              R.string.cannot_be_left_blank,
              resources.getString(R.string.rewards_number_of_kids)
            ), Toast.LENGTH_SHORT
          ).show()
          return false
        } else {
          val kids = ArrayList<KidsInfoResponse>()
          val data = KidsInfoResponse()
          data.gender =
            if (spinnerGender.selectedItemPosition == 0) "Male" else "Female"
          data.birthDay =
            parseDateToMillis(textKidsDOB.text.toString())
          data.name =
            editKidsName.text.toString()
          kids.add(data)
          familyDetail.kids = kids

        }
      }
      viewModel.setKidsInfoList(familyDetail.kids as ArrayList<KidsInfoResponse>)
    } else {
      familyDetail.kids = ArrayList()
      viewModel.setKidsInfoList(arrayListOf())
    }
    return true
  }

  /**
   * Parses "dd-MM-yyyy" in the default time zone, giving local midnight in milliseconds. Text that
   * fails to parse is printed and yields 0L, the same value stored for no expected date.
   */
  fun parseDateToMillis(date: String): Long {
    return try {
      val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
      simpleDateFormat.parse(date).time
    } catch (e: ParseException) {
      val `val` = "Exception :$e"
      println(`val`)
      0L
    }
  }

  /**
   * A null input gives "". In restoreFormState, that empty date sends addChildView into its branch
   * that copies the entry form.
   */
  fun formatDate(date: Long?): String {
    return if (date != null) {
      SimpleDateFormat("dd-MM-yyyy").format(Date(date))
    } else ""
  }



  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // checkAreYouExpecting and nextBtn are bound here before bindViews, which attaches listeners
    // to them.
    containerView = inflater.inflate(R.layout.fragment_family, container, false)
    (activity as BaseActivity).analyticsManager.trackEvent("SL_CI")

    checkAreYouExpecting = containerView.findViewById(R.id.checkAreYouExpecting)
    nextBtn = containerView.findViewById(R.id.next)
    scrollView = containerView.findViewById(R.id.scrollView)

    bindViews()
    observeViewModel()
    // Listens on the activity's fragment manager, the same manager DatePickerFragment posts to,
    // scoped to the view lifecycle. The date goes into whichever field textView last pointed at,
    // and it is dropped if no field has been chosen yet.
    requireActivity().supportFragmentManager.setFragmentResultListener("date_set", viewLifecycleOwner) { _, result ->
      if (::textView.isInitialized) {
        textView.text = result.getString("date")
      }
    }
    viewModel.getRewardsData()

    // origin is set only when a "from" key exists, and a null from becomes "".
    if (arguments?.containsKey("from") == true) {
      origin = if (sharedViewModel.from == null) "" else sharedViewModel.from
    }
    // For any origin other than "profile", the host is cast to CompleteProfileActivity, its
    // toolbar and skip text are shown, and skip is wired to onSkipClick. Otherwise the button
    // reads Save, and the fragment's own toolbar is shown only inside ProfileDetailActivity.
    if (!origin.equals("profile")) {
      (activity as CompleteProfileActivity).binding.toolbar.visibility = View.VISIBLE
      (activity as CompleteProfileActivity).binding.skipTextView.visibility = View.VISIBLE
      (activity as CompleteProfileActivity).binding.skipTextView.setOnClickListener { onSkipClick(it) }
    } else {
      nextBtn.text = resources.getString(R.string.save)
      if (activity is ProfileDetailActivity) {
        toolbar.visibility = View.VISIBLE
      }

    }

    (toolbar.findViewById<View>(R.id.back_arrow) as ImageView).setOnClickListener {
      onBackClick(it)
    }

    return containerView
  }


}
