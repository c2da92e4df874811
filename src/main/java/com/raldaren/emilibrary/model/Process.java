package com.raldaren.emilibrary.model;

/**
 * One process's columns, all held as unparsed strings.
 */
public class Process {

	private String USER; // 启动进程的用户名称
	private String PID; // 进程ID值
	private String PPID; // 父进程的ID
	private String VSIZE; // 进程占有的总内存，以KB为单位
	private String RSS; // 该进程实际使用的物理内存（不包含交换页面）
	private String WCHAN; // 进程正在睡眠的内核函数名称
	private String NAME; // 该进程的所执行命令的名称
	
	
	/**
	 * 获取USER属性值<br/>
	 * 启动进程的用户名称
	 * @return
	 */
	public String getUSER() {
		return USER;
	}
	
	/**
	 * 设置USER属性值<br/>
	 * 启动进程的用户名称
	 * @param str
	 */
	public void setUSER(String str) {
		USER = str;
	}
	
	/**
	 * 获取PID属性值<br/>
	 * 进程ID值
	 * @return
	 */
	public String getPID() {
		return PID;
	}
	
	/**
	 * 设置PID属性值<br/>
	 * 进程ID值
	 * @param str
	 */
	public void setPID(String str) {
		PID = str;
	}
	
	/**
	 * 获取PPID属性值<br/>
	 * 父进程ID值
	 * @return
	 */
	public String getPPID() {
		return PPID;
	}
	
	/**
	 * 设置PPID属性值<br/>
	 * 该进程的父进程的ID
	 * @param str
	 */
	public void setPPID(String str) {
		PPID = str;
	}
	
	/**
	 * 获取VSIZE属性值<br/>
	 * 进程占有的总内存，以KB为单位
	 * @return
	 */
	public String getVSIZE() {
		return VSIZE;
	}
	
	/**
	 * 设置VSIZE属性值<br/>
	 * 进程占有的总内存，以KB为单位
	 * @param str
	 */
	public void setVSIZE(String str) {
		VSIZE = str;
	}
	
	/**
	 * 获取RSS属性值<br/>
	 * 该进程实际使用的物理内存（不包含交换页面），以字节为单位
	 * @return
	 */
	public String getRSS() {
		// RSS must hold an integer string; null or non-numeric text throws NumberFormatException.
		// For example "2048" gives "2.0KB". The other getters return the stored text unchanged.
		return (Integer.valueOf(RSS) / 1024.0) + "KB";
	}
	
	/**
	 * 设置RSS属性值<br/>
	 * 该进程实际使用的物理内存（不包含交换页面），以字节为单位
	 * @param str
	 */
	public void setRSS(String str) {
		RSS = str;
	}
	
	/**
	 * 获取WCHAN属性值<br/>
	 * 进程正在睡眠的内核函数名称
	 * @return
	 */
	public String getWCHAN() {
		return WCHAN;
	}
	
	/**
	 * 设置WCHAN属性值<br/>
	 * 进程正在睡眠的内核函数名称
	 * @param str
	 */
	public void setWCHAN(String str) {
		WCHAN = str;
	}
	
	/**
	 * 获取NAME属性值<br/>
	 * 该进程的所执行命令的名称
	 * @return
	 */
	public String getNAME() {
		return NAME;
	}
	
	/**
	 * 设置NAME属性值<br/>
	 * 该进程的所执行命令的名称
	 * @param str
	 */
	public void setNAME(String str) {
		NAME = str;
	}

}
