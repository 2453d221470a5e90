/*
 * Builder that collects a tab item's index, page path and text, then wraps them in a
 * CallbackResult inside an EventData. Use create(), then the setters in any order, then build().
 */
package com.bytedance.bdp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabItemBuilder2 {
	
	private TabItemBuilder2() {
	}
	
	@NotNull
	public static TabItemBuilder2 create() {
		return new TabItemBuilder2();
	}
	
	/** 当前项的索引 */
	@NotNull
	private Integer index;
	/** 当前项的页面路径 */
	@Nullable
	private String pagePath;
	/** 当前项的按钮文字 */
	@Nullable
	private String text;
	
	@NotNull
	public EventData build() {
		final CallbackResult jo = new CallbackResult();
		jo.put("index", index);
		jo.put("pagePath", pagePath);
		jo.put("text", text);
		// Unlike the other builders here, the CallbackResult is wrapped in EventData rather than
		// returned directly.
		return new EventData(jo);
	}
	
	@NotNull
	public TabItemBuilder2 setIndex(@NotNull Integer index) {
		this.index = index;
		return this;
	}
	
	@NotNull
	public TabItemBuilder2 setPagePath(@Nullable String pagePath) {
		this.pagePath = pagePath;
		return this;
	}
	
	@NotNull
	public TabItemBuilder2 setText(@Nullable String text) {
		this.text = text;
		return this;
	}
}
