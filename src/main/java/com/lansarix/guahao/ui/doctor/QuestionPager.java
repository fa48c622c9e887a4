/*
 * Abstract ResourcePager over JSON objects whose getId returns null for every resource, leaving
 * the rest to subclasses.
 */
package com.lansarix.guahao.ui.doctor;

import com.alibaba.fastjson.JSONObject;
import com.lansarix.common.page.ResourcePager;

/**
 * Pager for queston information resources
 *
 */
public abstract class QuestionPager extends ResourcePager<JSONObject> {

    @Override
    protected Object getId(JSONObject resource) {
        return null;
    }

}
