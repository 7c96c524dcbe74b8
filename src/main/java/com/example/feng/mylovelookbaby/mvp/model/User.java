/*
 * Serves as the one user shape for the logged-in teacher's profile and for parents in contact
 * lists, with a getter and a setter for most fields. Extra public fields support the address book:
 * pinYinHead groups names by initial letter, pinYinHead_NO gives the sort key, and isPinYinHead
 * marks a row that is only a letter header. The three-argument constructor builds such a header
 * row and leaves every profile field null, 0 or false.
 */
package com.example.feng.mylovelookbaby.mvp.model;

/**
 * 用户(老师登录信息，家长列表中也是家长信息)，由PreferencesUtil按字段保存
 */
public class User {
    private String id;//用户id
    private String phone;//手机号
    private String password;//密码
    private String teacherName;//老师名称
    private String teacherIcon;//老师头像
    /**
     * Birthday as text. dateTime keeps it in milliseconds, and the setters do not keep the two in
     * step, so callers must update both.
     */
    private String birthTime;//生日
    private long dateTime;//生日(毫秒)
    private String info;//简介
    private int education;//学历
    private int sex;//性别 0：女 1：男
    private int type;//0：老师 1：园长
    /**
     * Primitive ints such as this one default to 0 when never set, so 0 cannot be told apart from
     * a missing value.
     */
    private int schoolId;//学校id
    private int schoolType;//学校类型
    /**
     * Comma-separated. For example, "3,7" means classes 3 and 7.
     */
    private String gradeIds;//所在班级id，多个用逗号隔开
    private String gradeName;//所在班级名称
    /**
     * Stored locally only; it picks which of gradeIds is used by default.
     */
    private String defaultGradeId;//默认班级id(本地)
    private String userName;//家长名称
    private String userIcon;//家长头像
    /**
     * A boxed Boolean, so it stays null until setRememberPassword stores a value. That setter
     * takes a primitive, so it never writes null back.
     */
    private Boolean rememberPassword;//是否记住密码（只有设置页读取时才有）
    public boolean isSelected;//是否选中
    public String pinYinHead;//拼音首字母
    public int pinYinHead_NO;//拼音首字母序号(用于排序)
    public boolean isPinYinHead;//是否是首字母标题

    /**
     * Leaves every field at its default: references null, numbers 0, booleans false.
     */
    public User() {
    }

    /**
     * 通讯录中的首字母标题
     */
    public User(String pinYinHead, int pinYinHead_NO, boolean isPinYinHead) {
        this.pinYinHead = pinYinHead;
        this.pinYinHead_NO = pinYinHead_NO;
        this.isPinYinHead = isPinYinHead;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public void setTeacherIcon(String teacherIcon) {
        this.teacherIcon = teacherIcon;
    }

    public String getBirthTime() {
        return birthTime;
    }

    public void setBirthTime(String birthTime) {
        this.birthTime = birthTime;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(int schoolType) {
        this.schoolType = schoolType;
    }

    public String getGradeIds() {
        return gradeIds;
    }

    public void setGradeIds(String gradeIds) {
        this.gradeIds = gradeIds;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getDefaultGradeId() {
        return defaultGradeId;
    }

    public void setDefaultGradeId(String defaultGradeId) {
        this.defaultGradeId = defaultGradeId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    /**
     * Autoboxes the primitive argument into the Boolean field.
     */
    public void setRememberPassword(boolean rememberPassword) {
        this.rememberPassword = rememberPassword;
    }
}
