/*
 * Fills a VlogPlayerActivity's routed fields from the Intent that launched it. The video list is
 * parsed from the string extra extra_vlog_data into an ArrayList of StudyVideoItem through
 * ARouter's SerializationService, and currentPageNo and sectionType are read from plain extras.
 */
package com.melderio.cyvonex.vlogmedia;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melderio.cyvonex.engine.business.bean.StudyVideoItem;

import java.util.ArrayList;

public class VlogPlayerActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		VlogPlayerActivity substitute = (VlogPlayerActivity)target;
		// When no SerializationService is registered, the list is left unchanged and only an error
		// is logged.
		if (null != serializationService) {
			substitute.vlogList = (ArrayList<com.melderio.cyvonex.engine.business.bean.StudyVideoItem>)serializationService.parseObject(substitute.getIntent()
					.getStringExtra("extra_vlog_data"), new TypeWrapper<ArrayList<com.melderio.cyvonex.engine.business.bean.StudyVideoItem>>(){}.getType());
		} else {
			Log.e("ARouter::", "You want automatic inject the field 'mCacheList' in class 'VlogPlayerActivity' , then you should implement 'SerializationService' to support object auto inject!");
		}
		// When the extra is absent, the field keeps its current value, which is 0 by default.
		substitute.currentPageNo = substitute.getIntent().getIntExtra("currentPageNo", substitute.currentPageNo);
		substitute.sectionType = substitute.getIntent().getStringExtra("sectionType");
	}
}
