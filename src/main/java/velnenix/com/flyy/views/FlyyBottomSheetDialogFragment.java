/*
 * Shows an offer's terms-and-conditions text in a bottom sheet and lets the user accept it.
 * onCreate reads the offer from the fragment arguments under "offer", so the arguments must be set
 * before the fragment is shown. onCreateDialog styles the window on API 23 and later, and
 * onCreateView wires the close and accept buttons. Accepting sends the offer id to the server
 * through acceptTnc. Closing either just dismisses the sheet or, when the offer's terms are not
 * yet accepted, finishes the host activity.
 */
package velnenix.com.flyy.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.garririx.common.DebouncedClickListener2;
import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.FlyyManager;
import velnenix.com.flyy.model.FlyyAcceptTNCResponse;
import velnenix.com.flyy.model.FlyyOffers;

/**
 * Bottom sheet dialog for T&C
 */
public class FlyyBottomSheetDialogFragment extends BottomSheetDialogFragment {

  private FlyyOffers selectedOffer;

  /**
   * Sends the selected offer's id. The sheet closes when the server answers successfully or the
   * request fails, unless it is gone by then. A response with an unsuccessful status leaves it
   * open.
   */
  private void acceptTnc()
  {
    FlyyApiService flyyApiService = ApiClientFactory.createDefaultRetrofit(getActivity()).create(FlyyApiService.class);
    Call<FlyyAcceptTNCResponse> call = flyyApiService.acceptTnc(selectedOffer.getId());


    call.enqueue(new Callback<FlyyAcceptTNCResponse>() {
      @Override
      public void onResponse(Call<FlyyAcceptTNCResponse> call, Response<FlyyAcceptTNCResponse> response) {
        if(response.isSuccessful()){
          // isAdded guards the dismiss and the toast, because the answer can arrive after the
          // fragment has been detached, when getActivity returns null. The toast shows the message
          // from the response body.
          if(isAdded()) dismissAllowingStateLoss();
          FlyyManager.dismissLoader();
          if(isAdded()) Toast.makeText(getActivity(),response.body().getMessage(),Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Call<FlyyAcceptTNCResponse> call, Throwable t) {
        if(isAdded()) dismissAllowingStateLoss();
        FlyyManager.dismissLoader();
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    // getArguments must not be null here. The offer itself may be null, and the close handler and
    // the text code check for that.
    selectedOffer = getArguments().getParcelable("offer");
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog bottomSheetDialog = super.onCreateDialog(savedInstanceState);

    // setLayerInsetTop, used below, exists only from API 23, hence this version check and the
    // @RequiresApi.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      applyDialogWindowStyle(bottomSheetDialog);
    }

    return bottomSheetDialog;
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  private void applyDialogWindowStyle(Dialog dialog) {
    Window window = dialog.getWindow();
    if (window != null) {
      DisplayMetrics metrics = new DisplayMetrics();
      window.getWindowManager().getDefaultDisplay().getMetrics(metrics);

      GradientDrawable windowBackground = new GradientDrawable();
      GradientDrawable dialogBackground = new GradientDrawable();
      dialogBackground.setShape(GradientDrawable.RECTANGLE);
      dialogBackground.setColor(Color.WHITE);

      // The first layer has no colour set, so it draws no fill. The white layer is pushed down by
      // the full screen height: on a 2000-pixel-tall display it starts at y=2000, so white appears
      // only below the visible area.
      Drawable[] layers = {windowBackground, dialogBackground};
      LayerDrawable windowBackgroundDrawable  = new LayerDrawable(layers);
      windowBackgroundDrawable.setLayerInsetTop(1, metrics.heightPixels);

      window.setBackgroundDrawable(windowBackgroundDrawable);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.bottom_sheet__dialog_flyy_tnc, container, false);

    LinearLayout llChallengeAction = v.findViewById(R.id.ll_challenge_action_flyy);
    TextView tvTnc = v.findViewById(R.id.tv_challenge_tnc);
    ImageView ivClose = v.findViewById(R.id.iv_close);

    ivClose.setOnClickListener(new DebouncedClickListener2(1000L) {
      @Override
      public void onDebouncedClick(View v) {
          // Without accepted terms, closing the sheet finishes the host activity instead of
          // returning to it.
          if(selectedOffer!=null && selectedOffer.isTncAccepted())
          {
            dismiss();
          }
          else
          {
            getActivity().finish();
          }
      }
    });

    llChallengeAction.setOnClickListener(new DebouncedClickListener2(1000L) {
      @Override
      public void onDebouncedClick(View v) {
        acceptTnc();
      }
    });


    // Text is set only while the host activity is alive and the offer has non-empty terms;
    // otherwise the layout's own text stays.
    if(getActivity()!=null && !getActivity().isFinishing())
    {
      if (selectedOffer != null && selectedOffer.getTcn() != null && !selectedOffer.getTcn().isEmpty()) {
        tvTnc.setText(selectedOffer.getTcn());
      }
    }

    return v;
  }
}
