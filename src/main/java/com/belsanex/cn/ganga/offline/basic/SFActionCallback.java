package com.belsanex.cn.ganga.offline.basic;

/**
 * Handed in by the game: runs each native callback wherever the game wants it run.
 */
public interface SFActionCallback {
	/**
	 * Runnable::run, as the tests pass, runs each callback at once.
	 */
	void callback(Runnable runnable);
}
