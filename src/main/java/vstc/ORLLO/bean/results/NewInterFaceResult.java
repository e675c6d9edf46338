/*
 * Holds the flag read from the summary answer's change field.
 */
package vstc.ORLLO.bean.results;

public class NewInterFaceResult {
    private boolean change;

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
