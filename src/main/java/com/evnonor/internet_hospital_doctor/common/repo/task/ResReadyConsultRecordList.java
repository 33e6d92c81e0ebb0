/*
 * Models a response whose payload is one object holding a list of question-and-answer pairs, each
 * pair a question text and an answer text.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResReadyConsultRecordList extends BaseApiEntity<ResReadyConsultRecordList.DataBean> {
    public static class DataBean {
        private List<QuestionBean> question;

        public List<QuestionBean> getQuestion() {
            return question;
        }

        public void setQuestion(List<QuestionBean> question) {
            this.question = question;
        }

        public static class QuestionBean {
            /**
             * These fields use camelCase while the sibling beans use snake_case; the accessor
             * names follow the fields, so keep them in step when renaming either.
             */
            private String questionContent;
            private String answerPopuContent;

            public String getQuestionContent() {
                return questionContent;
            }

            public void setQuestionContent(String questionContent) {
                this.questionContent = questionContent;
            }

            public String getAnswerPopuContent() {
                return answerPopuContent;
            }

            public void setAnswerPopuContent(String answerPopuContent) {
                this.answerPopuContent = answerPopuContent;
            }
        }
    }
}
