/*
 * Confirm and cancel callbacks with empty defaults; override only the one you need.
 */
package com.syrovik.question.falvzyzgz.view.helper;

public  abstract class ACommonConfirmCancel {
    public  void onConfirm(){}
    public  void onCancel(){}
}
