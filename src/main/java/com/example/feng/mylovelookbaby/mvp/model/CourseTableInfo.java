/*
 * Describes the courses of one weekday in one term. Each CourseRelation pairs a period number with
 * the CourseInfo taught in that period, and the day record holds the list of these pairs. Every
 * field is read through getters only.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.util.List;

/**
 * 课程表(某班级某学期星期几的课程)
 */
public class CourseTableInfo {
    private String id;//课程表id
    private int termId;//学期id
    /**
     * The expected range is 1 to 5. Nothing in this class checks it.
     */
    private int dayOfWeek;//星期几 1-5
    /**
     * Not initialised here, so it is null until a value is assigned.
     */
    private List<CourseRelation> relations;//课程

    public String getId() {
        return id;
    }

    public int getTermId() {
        return termId;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public List<CourseRelation> getRelations() {
        return relations;
    }

    /**
     * 第几节课上的课程
     */
    public static class CourseRelation {
        private int sort;//第几节
        private CourseInfo course;//课程

        public int getSort() {
            return sort;
        }

        public CourseInfo getCourse() {
            return course;
        }
    }
}
