/*
 * Rounds a double to a given number of decimal places. For example, round(2.345, 1) scales to
 * 23.45, rounds to 23 and returns 2.3.
 */
package io.bloco.faker.helpers;

public class MathHelper {

    public double round(double value, int places) {
        double p = Math.pow(10, places);
        return Math.round(value * p) / p;
    }

}
