// Stand-in for the classroom SDK's input callback (proprietary, not served).
package com.classroomsdk.interfaces;

public interface OnSendClickListener {
    void ShowText(String text);

    void textChange(String text);
}
