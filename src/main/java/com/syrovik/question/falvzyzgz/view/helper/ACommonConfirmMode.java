/*
 * Confirm and cancel hooks that do nothing by default; subclasses override what they use.
 */
package com.syrovik.question.falvzyzgz.view.helper;

public abstract class ACommonConfirmMode {
    public void onConfirm() {
    }

    public void onCancel() {
    }
}
