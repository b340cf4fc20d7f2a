/*
 * One pay point from the config: its id, amount and unit price, the pay code for each operator,
 * and the product name.
 */
package com.belsanex.cn.ganga.offline.uc.stub;

public final class UcPayPoint
{
	public int amount;
	public int pointId;
	public String cmccCode;
	public String egameCode;
	public String unicomCode;
	public int unitPrice;

	public String productName;

}
