package mobi.pelridex.zhy.http;

/**
 * Every endpoint is the base URL plus a path. The base ends with "/", so each constant is a full
 * URL, fixed when this interface is first loaded. PUBLISH_GOODS and GET_TOPICS hold the same URL.
 * The base is the setting "zhy.server" (a system property), defaulting to the backend's address.
 */
public interface IClientUrl {
    String testServerUrl=System.getProperty("zhy.server", "https://api.backend.example/v1/");
    String GET_REGISTER_CODE= testServerUrl +"bases/sms";
    String VALIDATE_CODE= testServerUrl +"bases/validate";
    String LOGIN= testServerUrl +"bases/login";
    String SOCIAL_LOGIN= testServerUrl +"bases/socialLogin";
    String CARDS= testServerUrl +"cards";

    String INIT_USERNAME= testServerUrl +"bases/init";
    String FIND_PAS= testServerUrl +"bases/findPwd";

    String BING_PUSH= testServerUrl +"bases/bindPush";

    String USERS= testServerUrl +"users";
    String GET_ITEMS= testServerUrl +"items";
    String PUBLISH_GOODS= testServerUrl +"topics";
    String GET_TOPICS= testServerUrl +"topics";
    String RANDOM= testServerUrl +"cards/random";
    String CONTACTS= testServerUrl +"contacts";
    String TRANSACTIONS= testServerUrl +"transactions";
    String QINIU_TOKEN= testServerUrl +"bases/uploadImage";
    String INVITE= testServerUrl +"contacts/invite";
}
