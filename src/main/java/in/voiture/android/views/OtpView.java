package in.voiture.android.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import in.voiture.android.callbacks.OtpListener;

/**
 * Input for the 5-digit OTP. Once the user has typed all 5 digits the listener receives the code.
 * setOTP fills the code without calling the listener, since its callers verify the code
 * themselves right after.
 */
public class OtpView extends AppCompatEditText {

    private static final int OTP_LENGTH = 5;

    private OtpListener listener;
    private boolean settingOtp = false;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!settingOtp && listener != null && s.length() == OTP_LENGTH) {
                    listener.onOtpEntered(s.toString());
                }
            }
        });
    }

    public void setListener(OtpListener listener) {
        this.listener = listener;
    }

    public void setOTP(String otp) {
        settingOtp = true;
        setText(otp);
        settingOtp = false;
    }

    /**
     * Clears the code and shows the error, so the user types it again.
     */
    public void wrongOTP() {
        settingOtp = true;
        setText("");
        settingOtp = false;
        setError("Wrong OTP");
        requestFocus();
    }
}
