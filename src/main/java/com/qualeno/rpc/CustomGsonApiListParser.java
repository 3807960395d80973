package com.qualeno.rpc;

import com.alibaba.fastjson.JSON;
import com.kronos.volley.ParseError;
import com.kronos.volley.toolbox.BaseApiParser;

/**
 * Parses a JSON array into a List of itemClass.
 */
public class CustomGsonApiListParser extends BaseApiParser {
    private Class<?> itemClass;

    public CustomGsonApiListParser(Class<?> itemClass) {
        this.itemClass = itemClass;
    }

    @Override
    public Object parse(String json) throws ParseError {
        try {
            return JSON.parseArray(json, itemClass);
        } catch (RuntimeException e) {
            throw new ParseError(e);
        }
    }
}
