/*
 * A mutable, serializable pair with public fields _1 and _2; toString renders it as (a,b), e.g.
 * (1.0,2.0).
 */
package com.jallavik.datamining.common.utils;

import java.io.Serializable;

public class Tuple2<F, S> implements Serializable {

    public F _1;
    public S _2;

    public Tuple2(F f, S s) {
        _1 = f;
        _2 = s;
    }

    @Override
    public String toString() {
        return "(" + _1 + "," + _2 + ")";
    }

}
