// Stand-in for Fragmentation's FragmentAnimator (me.yokeyword.fragmentation, not served here):
// the four animation resources a fragment transaction uses when a fragment is started and popped.
package me.yokeyword.fragmentation.anim;

import android.os.Parcel;
import android.os.Parcelable;

public class FragmentAnimator implements Parcelable {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit) {
        this.enter = enter;
        this.exit = exit;
    }

    public int getEnter() { return enter; }
    public void setEnter(int enter) { this.enter = enter; }
    public int getExit() { return exit; }
    public void setExit(int exit) { this.exit = exit; }
    public int getPopEnter() { return popEnter; }
    public void setPopEnter(int popEnter) { this.popEnter = popEnter; }
    public int getPopExit() { return popExit; }
    public void setPopExit(int popExit) { this.popExit = popExit; }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This stub declares no CREATOR to read these back from a Parcel, unlike the library's class,
     * which has one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enter);
        dest.writeInt(exit);
        dest.writeInt(popEnter);
        dest.writeInt(popExit);
    }
}
