/*
 * Holds the text, colors and sizes for the privacy prompt as public mutable fields with defaults,
 * which callers can adjust after construction.
 */
package app.privacy;

public class PrivacyConfig {

    public int mode;

    /**
     * The only constructor overwrites this default with its argument, so it never survives
     * construction.
     */
    public String title = "温馨提示";
    public String content = "亲爱的用户，欢迎使用本软件!!!\n为了保护您的隐私和个人信息，\n在您使用本软件前请认真阅读\n《隐私政策》和《用户协议》，\n在您同意并接受这些条款后\n方可使用本软件，谢谢。";
    public String cancelText = "再想想";
    public String confirmText = "接受";

    /**
     * Colors are packed ARGB ints; the 0xFF top byte makes each one fully opaque.
     */
    public int highlightColor = 0xFFFF8800;
    public int textSize = 15;
    public int textColor = 0xFF000000;
    public int titleColor = 0xFF000000;
    public int cancelColor = 0xFF000000;
    public int confirmColor = 0xFF000000;
    public int linkColor = 0xFFFF0000;
    public int titleSize = 20;
    public int contentSize = 20;
    public int buttonSize = 16;
    public int lineHeight = 26;
    public int backgroundColor = 0xFFFFFFFF;
    /**
     * Corner radius of the dialog in dp.
     */
    public int cornerRadius = 10;

    public PrivacyConfig(String title) {
        this.title = title;
        mode = 0;
    }
}
