/*
 * Update-progress event bundling an int status, an int download progress and an untyped payload.
 * All three are passed to the constructor, and each can be replaced later through its setter.
 */
package com.quavivia.driver.model.event;

/**
 * 更新消息事件类
 * 
 */
public class UpdateEvent {
	// 更新状态
	private int updateStatus;
	// 下载进度
	private int downLoadProgress;
	// 更新相关的文件或数据
	private Object file;
	
	public UpdateEvent(int updateStatus, int downLoadProgress, Object file) {
		this.updateStatus = updateStatus;
		this.downLoadProgress = downLoadProgress;
		this.file = file;
	}
	
	/**
	 * Returns Object, so callers must cast to whatever type the sender stored.
	 */
	public Object getFile() {
		return file;
	}
	public void setFile(Object file) {
		this.file = file;
	}
	public int getUpdateStatus() {
		return updateStatus;
	}
	public void setUpdateStatus(int updateStatus) {
		this.updateStatus = updateStatus;
	}
	public int getDownLoadProgress() {
		return downLoadProgress;
	}
	public void setDownLoadProgress(int downLoadProgress) {
		this.downLoadProgress = downLoadProgress;
	}

}
