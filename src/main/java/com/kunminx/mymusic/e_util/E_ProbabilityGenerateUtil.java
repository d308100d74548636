/*
 * Returns true with probability 1/num, e.g. num 4 gives about 25%.
 */
package com.kunminx.mymusic.e_util;

import java.util.Random;

public abstract class E_ProbabilityGenerateUtil {

    /**
     * 生成出现概率，若num为1则是100%,num为10则是10%
     */
    public static boolean generateProbability(int num) {
        Random rnd = new Random();

        // nextInt throws IllegalArgumentException when num is 0 or below.
        int i = rnd.nextInt(num);

        return i == 0;
    }

}
