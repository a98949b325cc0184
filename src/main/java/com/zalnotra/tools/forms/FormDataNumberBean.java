/*
 * Holds two strings, form_number and answer_num, through plain getters and setters that do no
 * conversion or checking.
 */
package com.zalnotra.tools.forms;

public  class FormDataNumberBean{

    private String form_number;
    private String answer_num;

    public String getAnswer_num() {
        return answer_num;
    }

    public String getForm_number() {
        return form_number;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    public void setForm_number(String form_number) {
        this.form_number = form_number;
    }
}
