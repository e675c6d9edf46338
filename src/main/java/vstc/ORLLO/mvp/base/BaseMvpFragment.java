/*
 * Base fragment that ties a presenter to its view. onCreateView runs the abstract hooks in a fixed
 * order, and switchContent swaps child fragments in one container.
 */
package vstc.ORLLO.mvp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseMvpFragment<P extends BaseMvpPresenter<V>, V> extends Fragment {
    protected P mPresenter;

    public abstract View setContentView(LayoutInflater inflater);

    public abstract P bindPresenter();

    public abstract void initData();

    public abstract void setListenner();

    public abstract void onFragmentRusume();

    public abstract void onKeyBack();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated first, then the presenter is created and attached, so initData and
        // setListenner can use both. The cast to V is unchecked, so a subclass must implement V.
        View view = setContentView(inflater);
        mPresenter = bindPresenter();
        mPresenter.attachView((V) this);
        initData();
        setListenner();
        return view;
    }

    /** Shows to in the container, adding it the first time, and hides from. */
    public Fragment switchContent(FragmentManager fm, Fragment from, Fragment to, int containerId) {
        // Example: going from A to B when B is not yet added hides A and adds B; going back later
        // only hides and shows, so each fragment keeps its views. commit() runs asynchronously.
        FragmentTransaction transaction = fm.beginTransaction();
        if (from != null && from != to) {
            transaction.hide(from);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(containerId, to);
        }
        transaction.commit();
        return to;
    }
}
