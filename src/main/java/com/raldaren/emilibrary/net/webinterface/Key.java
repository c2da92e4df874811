/*
 * Holds one shared key string in an eagerly created instance, whose getter returns any runtime
 * value set on it and otherwise the class constant.
 */
package com.raldaren.emilibrary.net.webinterface;

public class Key {

	//默认密钥
	public static final String privateKey = "YOUR_PRIVATE_KEY";

    private static Key INSTANCE = new Key();

    //运行时设置的密钥。（有的话使用，没有的话，使用上面的密钥）
    private String privatekey;



	private Key(){}

    public static Key getInstance() {
        return INSTANCE;
    }

    public String getPrivatekey() {
        if(privatekey==null){
            return Key.privateKey;
        }
        return privatekey;
    }

    /**
     * Passing null restores the fallback to the constant.
     */
    public void setPrivateKey(String privatekey) {
        this.privatekey = privatekey;
    }

}
