package com.qualeno.live.Util;

public class FibonacciUtil {

    /**
     * The n-th Fibonacci number: 0, 1, 1, 2, 3, 5, 8 ... for n = 0, 1, 2 ...
     */
    public static long fibonacci(int n) {
        long previous = 0;
        long current = 1;
        if (n <= 0) {
            return 0;
        }
        for (int i = 1; i < n; i++) {
            long next = previous + current;
            previous = current;
            current = next;
        }
        return current;
    }
}
