package com.selvono.tenxentx5;

public final class R {
    private R() {
    }
}
