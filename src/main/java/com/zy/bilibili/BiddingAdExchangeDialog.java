/*
 * A dialog built entirely in code lets someone settle a loaded ad's bid by hand. setBiddingAd has
 * to run before either button is clicked: it supplies the ad that both buttons report to, shows
 * its price and prefills the price field with it. The win button sends the price field's number,
 * and the loss button sends that same field as the winner price along with the reason field. A
 * button reports and dismisses only when all of its fields parse as integers; otherwise it does
 * nothing and the dialog stays open.
 */
package com.zy.bilibili;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 竞价对话框: shows a loaded ad's price and reports the bidding result for it, a win at the price
 * entered or a loss at that winner price with the loss reason entered.
 */
public class BiddingAdExchangeDialog extends Dialog {

    /**
     * Implemented by the ad whose bid is being settled; the dialog calls only these three methods
     * on it.
     */
    public interface IBiddingAd {
        void sendWinNotification(int price);

        void sendLossNotification(int winnerPrice, int lossReason);

        int getPrice();
    }

    private final TextView priceView;
    private final EditText priceInput;
    private final EditText reasonInput;
    private IBiddingAd biddingAd;

    public BiddingAdExchangeDialog(Context context) {
        super(context);
        setTitle("广告竞价");
        priceView = new TextView(context);
        priceInput = numberInput(context, "价格");
        reasonInput = numberInput(context, "失败原因");

        Button win = button(context, "胜出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer price = number(priceInput);
                if (price != null) {
                    biddingAd.sendWinNotification(price);
                    dismiss();
                }
            }
        });

        Button loss = button(context, "失败", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer price = number(priceInput);
                Integer reason = number(reasonInput);
                if (price != null && reason != null) {
                    biddingAd.sendLossNotification(price, reason);
                    dismiss();
                }
            }
        });

        // The children are added in a fixed order: price text, price field, reason field, win,
        // loss. The tests find views by these indexes.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(priceView);
        layout.addView(priceInput);
        layout.addView(reasonInput);
        layout.addView(win);
        layout.addView(loss);
        setContentView(layout);
    }

    public void setBiddingAd(IBiddingAd biddingAd) {
        this.biddingAd = biddingAd;
        priceView.setText("价格: " + biddingAd.getPrice());
        priceInput.setText(String.valueOf(biddingAd.getPrice()));
    }

    private static EditText numberInput(Context context, String hint) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        return input;
    }

    private static Button button(Context context, String text, View.OnClickListener onClick) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }

    /** The field's number, or null where it holds none. */
    private static Integer number(EditText input) {
        try {
            // An empty or non-numeric field throws NumberFormatException and gives null. So does a
            // number beyond int range, such as 3000000000, which the number keyboard still allows.
            return Integer.valueOf(input.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
