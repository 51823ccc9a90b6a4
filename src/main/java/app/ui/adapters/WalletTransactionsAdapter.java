/*
 * Lists wallet transactions in a RecyclerView and draws a progress row in the last slot while
 * fewer than maxCount items are loaded. Each transaction row shows a title, a reference line, a
 * signed and colored amount, and a relative time. Rows carrying gift-card data can be tapped to
 * open a dialog with the card's details, and openFirst makes the first such row open its dialog
 * once by itself. The list is held by reference, so whoever adds to it must notify the adapter.
 */
package app.ui.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.garririx.common.DebouncedClickListener2;
import app.garririx.common.RewardsHelper;
import app.garririx.common.TimeFormatter;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyMyGiftCardData;
import velnenix.com.flyy.model.FlyyTransaction;
import velnenix.com.flyy.model.FlyyWalletData;

public class WalletTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes; any other value makes onCreateViewHolder return null.
     */
    int typeTransaction = 33;
    int typeProgress = 34;
    Context context;
    List<FlyyTransaction> transactions;
    /**
     * Cleared after the first automatic open, so the automatic open happens at most once for each
     * adapter.
     */
    boolean openFirst;
    FlyyWalletData walletData;
    /**
     * Total number of transactions available; while the list is shorter than this, its last slot
     * is drawn as a progress row.
     */
    int maxCount;

    public WalletTransactionsAdapter(Context context, List<FlyyTransaction> transactions,int maxCount,
                                     boolean openFirst,FlyyWalletData walletData) {
        this.context = context;
        this.transactions = transactions;
        this.openFirst = openFirst;
        this.walletData = walletData;
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // Includes the last slot even when it is drawn as the progress row.
        return transactions.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Example: maxCount 50 with 20 items makes position 19 a progress row, so item 19 is not
        // drawn as a transaction; with 50 items, every row is a transaction.
        if(position==transactions.size()-1 && transactions.size()<maxCount)
        {
            return typeProgress;
        }
        else {
            return typeTransaction;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the current list size rather than read from the holder;
        // progress rows get no binding at all.
        int view_type = getItemViewType(position);
        if (view_type == typeTransaction) {

            final TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;

            FlyyTransaction transaction = transactions.get(position);
            if (transaction != null) {

                // The title falls back to the credit type when the message is null or empty.
                if (transaction.getMessage() != null && transaction.getMessage().length()>0 ) {
                    transactionViewHolder.titleText.setText(transaction.getMessage());
                } else {
                    transactionViewHolder.titleText.setText(transaction.getCreditType());
                }

                // The reference line prefers the reference, then a credit type that already
                // contains '#', then the id after '#'. For gift-card rows it is overwritten
                // further below.
                if (transaction.getReference() != null && transaction.getReference().length() > 0) {
                    transactionViewHolder.descriptionText.setText("#" + transaction.getReference());
                } else if (transaction.getCreditType() != null && transaction.getCreditType().contains("#")) {
                    transactionViewHolder.descriptionText.setText(transaction.getCreditType());
                } else {
                    transactionViewHolder.descriptionText.setText("#" + transaction.getId());
                }

                // Earned amounts get a plus sign and the plus color, all others a minus sign and
                // the minus color; the value comes unsigned from formatAmount.
                if (transaction.isEarned()) {
                    transactionViewHolder.amountText.setTextColor(context.getResources().getColor(R.color.wallet_plus_points_flyy));
                    transactionViewHolder.amountText.setText(
                            "+ " + RewardsHelper.formatAmount(transaction.getValue(), transaction.getPrizeType()));
                } else {
                    transactionViewHolder.amountText.setText(
                            "- " + RewardsHelper.formatAmount(transaction.getValue(), transaction.getPrizeType()));
                    transactionViewHolder.amountText.setTextColor(
                            context.getResources().getColor(R.color.wallet_minus_points_flyy));
                }

                // Only rows with gift-card data get a tag and a click handler; the data is read
                // back from the tag when the row is clicked.
                if (transaction.getGiftCardData() != null) {
                    transactionViewHolder.descriptionText.setText("#" + transaction.getGiftCardData().getRefNumber());
                    transactionViewHolder.itemView.setTag(transaction.getGiftCardData());
                    // The debounce window is 1000 ms, so repeated taps within it do not open
                    // stacked dialogs.
                    transactionViewHolder.itemView.setOnClickListener(new DebouncedClickListener2(1000L) {

                        @Override
                        public void onDebouncedClick(View v) {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);

                            View layout = LayoutInflater.from(context).inflate(R.layout.item_flyy_my_gift_card, null, false);
                            builder.setView(layout);
                            TextView tvDate = (TextView) layout.findViewById(R.id.tv_date);
                            TextView tvRefNumber = (TextView) layout.findViewById(R.id.tv_ref_number);
                            TextView tvAmount = (TextView) layout.findViewById(R.id.tv_amount);
                            TextView tvTokens = (TextView) layout.findViewById(R.id.tokens);
                            TextView tvPrName = (TextView) layout.findViewById(R.id.name);
                            ImageView ivImage = (ImageView) layout.findViewById(R.id.image);
                            TextView tvUser = (TextView) layout.findViewById(R.id.tv_user_name_flyy);
                            TextView tvEmail = (TextView) layout.findViewById(R.id.tv_user_email);
                            ImageView ivCurrency = (ImageView) layout.findViewById(R.id.iv_currency);
                            // The creation date is parsed as year-month-day and shown as day,
                            // short month name and year. If parsing fails, the raw string is shown
                            // instead.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyy-MM-dd", Locale.US);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                            FlyyMyGiftCardData _flyyMyGiftCardData = (FlyyMyGiftCardData) v.getTag();
                            try {
                                tvDate.setText(dateFormat.format(simpleDateFormat.parse(_flyyMyGiftCardData.getCreatedAt())));
                            } catch (ParseException e) {
                                e.printStackTrace();
                                tvDate.setText(_flyyMyGiftCardData.getCreatedAt());
                            }
                            tvRefNumber.setText("#" + _flyyMyGiftCardData.getRefNumber());
                            tvAmount.setText("₹" + _flyyMyGiftCardData.getAmount());

                            // getTokens must be an integer string for Integer.parseInt. The reward
                            // type and icon fall back to empty strings when walletData is null.
                            tvTokens.setText(RewardsHelper.formatAmountWithIcon(context,
                                    Integer.parseInt(_flyyMyGiftCardData.getTokens()),
                                    walletData!=null?walletData.getRewardType():"",
                                    walletData!=null?walletData.getRewardIcon():"",ivCurrency));

                            tvPrName.setText(_flyyMyGiftCardData.getPrName());
                            tvUser.setText(_flyyMyGiftCardData.getName());
                            tvEmail.setText(_flyyMyGiftCardData.getEmail());

                            if (_flyyMyGiftCardData.getPrImage() != null && _flyyMyGiftCardData.getPrImage().length() > 0) {
                                RewardsHelper.loadImage2(context, _flyyMyGiftCardData.getPrImage(), ivImage);
                            } else {
                                // Without a product image, a tinted placeholder is shown instead;
                                // the cast requires the context to be an Activity.
                                RewardsHelper.tintVectorImage((Activity) context, ivImage);
                            }

                            Dialog dialog = builder.create();
                            dialog.show();
                            // The background is cleared after show, once the window exists, so the
                            // default dialog frame does not cover the layout's own background.
                            if (dialog.getWindow() != null) {
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                        }
                    });

                    // performClick runs the listener straight away during binding, so the first
                    // gift-card row to be bound opens its dialog without a tap.
                    if (openFirst) {
                        transactionViewHolder.itemView.performClick();
                        openFirst = false;
                    }
                } else {
                    // Rows without gift-card data clear both listener and tag, so a recycled
                    // holder cannot open a previous row's dialog.
                    transactionViewHolder.itemView.setOnClickListener(null);
                    transactionViewHolder.itemView.setTag(null);
                }

                try {

                    // Expects timestamps with milliseconds and a numeric zone offset such as
                    // +0000. A literal Z suffix or missing milliseconds fails to parse, and the
                    // fallback text is shown.
                    SimpleDateFormat fromDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
                    Date date1 = fromDate.parse(transaction.getCreatedAt());
                    transactionViewHolder.dateText.setText(
                            TimeFormatter.formatTime(date1.getTime(),context));
                } catch (ParseException e) {
                    e.printStackTrace();
                    transactionViewHolder.dateText.setText("some time ago");
                }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeTransaction) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_transaction_flyy, parent, false);
            return new TransactionViewHolder(view);
        } else if (viewType == typeProgress) {
            View view = LayoutInflater.from(context).inflate(R.layout.progress_bar_primary_flyy, parent, false);
            return new ProgressViewHolder(view);
        } else {
            return null;
        }
    }

    class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        ProgressViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        }
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView descriptionText;
        TextView amountText;
        TextView dateText;


        public TransactionViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            amountText = (TextView) itemView.findViewById(R.id.tv_amount);
            descriptionText = (TextView) itemView.findViewById(R.id.tv_description);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);

        }
    }
}
