package y0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the card fragments. Carries androidx's Fragment members under the short names the
 * fragments override and call (P onCreateView, H onActivityResult, I onAttach(Activity), Q onDestroy)
 * next to the readable ones, so either set reaches androidx.
 */
public class m_2 extends Fragment {

    /** The fragment's view, as onCreateView returned it. */
    public View F;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Forwards to P, so a subclass may override either name. An override of onCreateView that
        // skips super never reaches P.
        return P(inflater, container, savedInstanceState);
    }

    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default returns the layout-less result of androidx, so a subclass must override P or
        // onCreateView to show a view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // F and rootView stay null until onCreateView has returned a view.
        F = view;
        rootView = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        H(requestCode, resultCode, data);
    }

    public void H(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * androidx still calls this from onAttach(Context) when the host is an Activity.
     */
    @Override
    public void onAttach(Activity activity) {
        I(activity);
    }

    public void I(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroy() {
        Q();
    }

    /**
     * An override of Q must call super.Q for the same reason.
     */
    public void Q() {
        super.onDestroy();
    }

    /**
     * o0 and getHostActivity throw IllegalStateException when the fragment is not attached; g
     * returns null instead.
     */
    public FragmentActivity o0() {
        return requireActivity();
    }

    public FragmentActivity getHostActivity() {
        return requireActivity();
    }

    public Context p0() {
        return requireContext();
    }

    public FragmentActivity g() {
        return getActivity();
    }

    public LayoutInflater q() {
        return getLayoutInflater();
    }

    public void z0(Intent intent, int requestCode, Bundle options) {
        startActivityForResult(intent, requestCode, options);
    }
}
