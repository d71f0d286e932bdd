/*
 * Three states a loading operation can report: success, error or in progress.
 */
package com.hyphenate.easeui.conference;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
