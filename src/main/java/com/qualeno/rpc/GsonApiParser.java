package com.qualeno.rpc;

import com.alibaba.fastjson.JSON;
import com.kronos.volley.ParseError;
import com.kronos.volley.toolbox.BaseApiParser;

/**
 * Parses the answer's data into clazz (with fastjson). String.class takes the text as it is.
 */
public class GsonApiParser<T> extends BaseApiParser {
    protected Class<T> clazz;

    public GsonApiParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public Object parse(String json) throws ParseError {
        if (clazz == String.class) {
            return json;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            throw new ParseError(e);
        }
    }
}
