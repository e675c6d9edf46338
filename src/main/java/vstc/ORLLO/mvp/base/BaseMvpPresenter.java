/*
 * Holds the attached view; mView stays null until attachView runs.
 */
package vstc.ORLLO.mvp.base;

public class BaseMvpPresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }
}
