/*
 * Quantity stepper like the small variant, but it starts at 0 and allows an empty field. Clicks
 * and typed text pass through the field's watcher. The watcher clamps values above maximum and
 * reports to the optional I_GetNumber listener, and clicks report the new number again. Empty text
 * is never reported and counts as minimum when a button is pressed. A maximum of 0 makes both
 * buttons show only a toast.
 */
package com.prireno.mxn.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prireno.mxn.R;

public class SwitchNumber extends LinearLayout implements View.OnClickListener {

    /**
     * This field holds the current quantity. showNumber is updated only by setShowNumber.
     */
    private final EditText switch_number_show;
    private I_GetNumber iGetNumber;
    private int minimum = 0;
    private int maximum = 99;
    private int showNumber = 0;
    private Context context;

    public SwitchNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_switch_number, this, true);
        //初始化控件
        TextView switch_number_reduce = findViewById(R.id.switch_number_reduce);
        switch_number_show = findViewById(R.id.switch_number_show);
        TextView switch_number_add = findViewById(R.id.switch_number_add);

        //默认数字
        switch_number_show.setText(String.valueOf(showNumber));

        switch_number_show.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is left in place and not reported. onClick later treats it as
                // minimum.
                if (!s.toString().isEmpty()) {
                    int number = Integer.parseInt(s.toString());
                    // Above maximum, the field is reset and the nested watcher call reports it,
                    // then this branch reports it again. With maximum 5, typing 9 gives 5,
                    // reported twice.
                    if (number > maximum) {
                        switch_number_show.setText(maximum + "");
                        if (iGetNumber != null)
                            iGetNumber.getNumber(Integer.parseInt(switch_number_show.getText().toString()));
                    } else {
                        // Values at or below maximum are reported once. No lower bound is checked
                        // here.
                        if (iGetNumber != null)
                            iGetNumber.getNumber(Integer.parseInt(switch_number_show.getText().toString()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        switch_number_reduce.setOnClickListener(this);
        switch_number_add.setOnClickListener(this);
    }

    /**
     * This passes through setText, so the watcher clamps and reports the value.
     */
    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
        switch_number_show.setText(String.valueOf(this.showNumber));
    }

    /**
     * Only later checks use the new maximum. A larger number already shown is not re-clamped.
     */
    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }

    public void setiGetNumber(I_GetNumber iGetNumber) {
        this.iGetNumber = iGetNumber;
    }

    @Override
    public void onClick(View v) {
        // Both buttons stop here when maximum is 0.
        if (this.maximum == 0){
            Toast.makeText(context, "缺货中", Toast.LENGTH_SHORT).show();
            return;
        }
        // The field must hold a decimal integer here, or be empty, which counts as minimum.
        String text = switch_number_show.getText().toString();
        int number = text.isEmpty() ? minimum : Integer.parseInt(text);
        switch (v.getId()) {
            //点击了加法
            case R.id.switch_number_add:
                // Add stops at maximum. With maximum 5 and number 5, only the toast is shown.
                if (this.maximum <= number) {
                    Toast.makeText(context, "最多购买" + this.maximum + "商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                number = number + 1;
                // setText triggers the watcher, which already reports number. The call below reports it
                // again.
                switch_number_show.setText(String.valueOf(number));
                if (iGetNumber != null)
                    iGetNumber.getNumber(number);
                break;
            //点击了减法
            case R.id.switch_number_reduce:
                // Reduce stops only when number equals minimum exactly.
                if (this.minimum == number) {
                    Toast.makeText(context, "最少购买" + 1 + "件商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With number 2, this shows and reports 1, once from the watcher and once below.
                number = number - 1;
                switch_number_show.setText(String.valueOf(number));
                if (iGetNumber != null)
                    iGetNumber.getNumber(number);
                break;
        }

    }

    /**
     * Receives each reported quantity. A single change may be delivered twice.
     */
    public interface I_GetNumber {
        void getNumber(int number);
    }
}
