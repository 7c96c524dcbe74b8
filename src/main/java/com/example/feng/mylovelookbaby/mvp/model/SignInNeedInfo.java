/*
 * Bundles what the check-in screen needs: the school's address and coordinates, and the attendance
 * settings. The settings hold the work start and end times, the allowed radius, and the current
 * distance from the user to the school. The radius and the distance are both in metres, so they
 * can be compared directly. For example, a distance of 120.5 falls inside a workScope of 200.
 */
package com.example.feng.mylovelookbaby.mvp.model;

/**
 * 打卡所需信息(学校位置及考勤设置)
 */
public class SignInNeedInfo {
    private School school;//学校
    private SchoolConfig schoolConfig;//考勤设置

    public School getSchool() {
        return school;
    }

    public SchoolConfig getSchoolConfig() {
        return schoolConfig;
    }

    /**
     * 学校
     */
    public static class School {
        private String address;//地址
        private double latitude;//纬度
        private double longitude;//经度

        public String getAddress() {
            return address;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /**
     * 考勤设置
     */
    public static class SchoolConfig {
        private String workTime;//上班时间
        private String offWorkTime;//下班时间
        /**
         * An int, while distance is a double. Comparing the two widens workScope to double.
         */
        private int workScope;//打卡范围(米)
        private double distance;//当前位置到学校的距离(米)

        public String getWorkTime() {
            return workTime;
        }

        public String getOffWorkTime() {
            return offWorkTime;
        }

        public int getWorkScope() {
            return workScope;
        }

        public double getDistance() {
            return distance;
        }
    }
}
