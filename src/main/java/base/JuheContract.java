package base;

/**
 * 页面数据模型（view model）的基类
 */
public class JuheContract {
}
