package in.solralio.dortavel.common.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar of whole steps whose shown value is the step put through a NumericTransformer.
 */
public class DiscreteSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    /** Told of step changes and of touches starting and stopping. */
    public interface SeekBarListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    /** Turns a step into the value shown for it. */
    public abstract static class NumericTransformer {
        public abstract int transform(int value);
    }

    private SeekBarListener listener;
    private NumericTransformer transformer;
    private boolean indicatorPopupEnabled = true;

    public DiscreteSeekBar(Context context) {
        super(context);
        setOnSeekBarChangeListener(this);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setOnProgressChangeListener(SeekBarListener listener) {
        this.listener = listener;
    }

    public void setNumericTransformer(NumericTransformer transformer) {
        this.transformer = transformer;
        setContentDescription(String.valueOf(transformedValue()));
    }

    public void setIndicatorPopupEnabled(boolean enabled) {
        this.indicatorPopupEnabled = enabled;
    }

    private int transformedValue() {
        return transformer == null ? getProgress() : transformer.transform(getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (indicatorPopupEnabled) {
            setContentDescription(String.valueOf(transformedValue()));
        }
        if (listener != null) {
            listener.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }
}
