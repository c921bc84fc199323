/*
 * Serializable pair of problem text and its answer.
 */
package com.xx.servicecar.model;

import java.io.Serializable;

public class QuestionBean implements Serializable {
    public String problem;
    public String answer;
}
