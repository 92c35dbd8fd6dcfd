/*
 * Runs a countdown on a Button. start disables it, each tick shows waitingText with the seconds
 * left, and onFinish restores the text, re-enables it and notifies the optional finish listener.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 倒计时button
 */

public class CountdownButton {
    private Button button;
    private CountDownTimer timer;



    public CountdownButton(final Button button, final String text, final String waitingText, int count, int period){
        this.button = button;
        // The total is count seconds. The tick interval is period seconds minus 10 ms, so a tick
        // is not skipped when timer delivery runs slightly late.
        timer = new CountDownTimer(1000 * count, 1000 * period - 10){
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 15 ms before the integer division keeps a tick that arrives just under a
                // whole second on that second. For example, 59990 + 15 = 60005, which shows 60.
                button.setText(waitingText + "(" + (millisUntilFinished + 15) / 1000 + ")");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(text);
                if(finishListener != null){
                    finishListener.finish();
                }
            }
        };
    }


    public void start(){
        button.setEnabled(false);
        timer.start();
    }

    public void setOnFinishListener(OnFinishListener listener){
        this.finishListener = listener;
    }
    private OnFinishListener finishListener;
    public interface OnFinishListener{
        void finish();
    }

}
